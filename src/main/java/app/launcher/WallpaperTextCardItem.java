/*
 * Card item with a fixed text-card layout. It carries no data of its own, so any two instances
 * match both as items and as types.
 */
package app.launcher;

import dralalio.launcher.R;

public final class WallpaperTextCardItem extends CardItemBase {
    public final ShowErrorAction owner;

    public WallpaperTextCardItem(ShowErrorAction owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final boolean isSameItem(Object obj) {
        // The argument is cast first, so anything that isn't a CardItemBase throws
        // ClassCastException.
        return isSameType((CardItemBase) obj);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.wallpaper_collection_text_card;
    }

    @Override
    public final boolean isSameType(CardItemBase f) {
        return f instanceof WallpaperTextCardItem;
    }
}
