package app.launcher;

import dralalio.launcher.R;

/**
 * A category's header row: its key is the category name, and order places it among the rows.
 */
public final class SwipeEndEvent extends SortableItem {
    public final String key;
    public final Object order;

    public SwipeEndEvent(String key, Object order) {
        super(order);
        this.key = key;
        this.order = order;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.wallpaper_collection_category_header;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SwipeEndEvent)) {
            return false;
        }
        SwipeEndEvent that = (SwipeEndEvent) other;
        return this.key.equals(that.key) && (this.order == null ? that.order == null : this.order.equals(that.order));
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() * 31 + (this.order == null ? 0 : this.order.hashCode());
    }

    @Override
    public String toString() {
        return "SwipeEndEvent(key=" + this.key + ", order=" + this.order + ')';
    }
}
