package app.launcher;

import android.view.View;

/**
 * Hands a long press on the info line (kind 0: the whole container, 1: a chosen view) to the tile
 * itself, so the tile's own long-press menu opens rather than the press being lost.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final InfoWidgetHolder owner;
    public final int kind;

    public LongClickListener(InfoWidgetHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        return owner.itemView.performLongClick();
    }
}
