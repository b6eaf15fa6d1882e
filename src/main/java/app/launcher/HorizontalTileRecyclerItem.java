/*
 * Describes a dialog entry backed by the horizontal tile recycler layout: canEqual accepts only
 * instances of this class, and matchesItem reports a match for every DialogItem passed in.
 */
package app.launcher;

import dralalio.launcher.R;

public final class HorizontalTileRecyclerItem extends DialogItem {
    public HorizontalTileRecyclerItem(int i) {
        super(i);
    }

    @Override
    public final boolean canEqual(Object other) {
        return (DialogItem) other instanceof HorizontalTileRecyclerItem;
    }

    @Override
    public final boolean matchesItem(Object other) {
        DialogItem item = (DialogItem) other;
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_tile_recycler_view_horizontal;
    }
}
