package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** A wallpaper of a collection as a row of the wallpaper list, with its place in the list once set. */
public final class WallpaperItem extends SortableItem implements ListItem {
    public final WallpaperInfo info;

    public WallpaperItem(WallpaperInfo info, Object sortIndex) {
        super(sortIndex);
        this.info = info;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.wallpaper_collection_wallpaper_tile;
    }
}
