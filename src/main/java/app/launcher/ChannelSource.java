package app.launcher;

/** Says where the usage-breaker notifications' settings live. */
public interface ChannelSource {
    /**
     * True when they go through the app's own "usage-breaker" channel, whose settings page opens
     * directly; false opens the app's notification page at that entry.
     */
    boolean isDefault();
}
