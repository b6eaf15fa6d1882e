package app.launcher;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** A wallpaper of a collection as a row of the wallpaper list, with its place in the list once set. */
public final class WallpaperItem implements ListItem {
    public final WallpaperInfo info;
    public Object sortIndex;

    public WallpaperItem(WallpaperInfo info, Object sortIndex) {
        this.info = info;
        this.sortIndex = sortIndex;
    }
}
