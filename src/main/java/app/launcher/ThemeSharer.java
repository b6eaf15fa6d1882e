package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Shares themes that the reader loads through the share controller. */
public final class ThemeSharer {
    public final CollectorHost collectorHost;
    public final ThemeReader themeReader;
    public final ThemeShareController shareController;
    public final CoroutineScope coroutineScope;

    public ThemeSharer(CollectorHost collectorHost, ThemeReader themeReader, ThemeShareController shareController, CoroutineScope coroutineScope) {
        this.collectorHost = collectorHost;
        this.themeReader = themeReader;
        this.shareController = shareController;
        this.coroutineScope = coroutineScope;
    }
}
