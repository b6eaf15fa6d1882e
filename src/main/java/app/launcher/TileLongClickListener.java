package app.launcher;

import android.view.View;

/**
 * Hands a long press on the minimalist tile (kind 0: the clock, 1: the info block) to the tile
 * itself, so the tile's own long-press menu opens.
 */
public final class TileLongClickListener implements View.OnLongClickListener {
    public final MinimalistGlanceTile tile;
    public final int kind;

    public TileLongClickListener(MinimalistGlanceTile tile, int kind) {
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        return tile.itemView.performLongClick();
    }
}
