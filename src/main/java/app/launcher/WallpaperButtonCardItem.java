package app.launcher;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

/** A button card of the wallpaper list; clicking it runs action. */
public final class WallpaperButtonCardItem extends CardItemBase {
    public final Function1 action;

    public WallpaperButtonCardItem(Function1 action) {
        super(null);
        this.action = action;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.wallpaper_collection_button_card;
    }

    @Override
    public final boolean isSameType(CardItemBase f) {
        return f instanceof WallpaperButtonCardItem;
    }
}
