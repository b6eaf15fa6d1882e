package app.launcher;

/** A photo picker request: which media the picker offers and the tab it opens on. */
public final class LaunchRequest {
    public Object mode;
    public DefaultDeepLinkHandler deepLinkHandler = DefaultDeepLinkHandler.DEFAULT;
}
