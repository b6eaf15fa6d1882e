package app.launcher;

/** The home state at one moment; payload is the screen that was shown. */
public final class HostSnapshot {
    public final Object payload;

    public HostSnapshot(Object payload) {
        this.payload = payload;
    }
}
