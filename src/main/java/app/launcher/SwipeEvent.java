package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/**
 * A category's preview tile, showing one wallpaper: its key is the category's name (the key a
 * click selects).
 */
public final class SwipeEvent extends SortableItem {
    public final WallpaperInfo info;
    public final Object order;
    public final String key;

    public SwipeEvent(WallpaperInfo info, Object order) {
        super(order);
        this.info = info;
        this.order = order;
        this.key = info.categoryName;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.wallpaper_collection_category_thumbnail;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SwipeEvent)) {
            return false;
        }
        SwipeEvent that = (SwipeEvent) other;
        return this.info.equals(that.info) && (this.order == null ? that.order == null : this.order.equals(that.order));
    }

    @Override
    public int hashCode() {
        return this.info.hashCode() * 31 + (this.order == null ? 0 : this.order.hashCode());
    }

    @Override
    public String toString() {
        return "SwipeEvent(info=" + this.info + ", order=" + this.order + ')';
    }
}
