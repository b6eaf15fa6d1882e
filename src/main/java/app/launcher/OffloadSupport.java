package app.launcher;

/** Whether audio of a format can be played offloaded, gaplessly, and with the content delay used. */
public final class OffloadSupport {
    public static final OffloadSupport UNSUPPORTED = new OffloadSupport(false, false, false);
    public final boolean formatSupported;
    public final boolean gaplessSupported;
    public final boolean useContentDelay;

    public OffloadSupport(boolean formatSupported, boolean gaplessSupported, boolean useContentDelay) {
        this.formatSupported = formatSupported;
        this.gaplessSupported = gaplessSupported;
        this.useContentDelay = useContentDelay;
    }
}
