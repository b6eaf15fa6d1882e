package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Follows the wallpapers that themes and shares bring in, and persists them on its scope. */
public final class WallpaperTracker {
    public final ItemSource itemSource;
    public final ShareHelper shareHelper;
    public final WallpaperPersister persister;
    public final CoroutineScope scope;

    public WallpaperTracker(ItemSource itemSource, ShareHelper shareHelper, WallpaperPersister persister, CoroutineScope scope) {
        this.itemSource = itemSource;
        this.shareHelper = shareHelper;
        this.persister = persister;
        this.scope = scope;
    }
}
