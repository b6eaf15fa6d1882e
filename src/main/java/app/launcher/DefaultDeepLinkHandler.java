package app.launcher;

/** The tab a photo picker request opens on; DEFAULT is the picker's own photos tab. */
public final class DefaultDeepLinkHandler {
    public static final DefaultDeepLinkHandler DEFAULT = new DefaultDeepLinkHandler("photos");
    public final String tab;

    public DefaultDeepLinkHandler(String tab) {
        this.tab = tab;
    }
}
