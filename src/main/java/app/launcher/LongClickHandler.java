package app.launcher;

import android.view.View;

/**
 * A long press on a widget stack editor's row: the row's item handles it with the adapter's item
 * source (kind 0).
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder holder;
    public final WidgetStackAdapter adapter;

    public LongClickHandler(int kind, BaseViewHolder holder, WidgetStackAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        ViewType item = this.adapter.getItemAt(this.holder);
        return item != null && item.maybeHandleEvent((ItemDataSource) this.adapter.source, this.holder, view);
    }
}
