package app.launcher;

import dralalio.launcher.R;

/**
 * An empty list entry that only takes up room: height is in the list's own units, and name and
 * order identify it among the other entries.
 */
public final class SpacerItem extends SortableItem {
    public final String name;
    public final Object order;
    public final int height;
    public final int flags;

    public SpacerItem(int height) {
        this("", null, height, 0);
    }

    public SpacerItem(int height, int flags, Object order) {
        this("", order, height, flags);
    }

    public SpacerItem(String name, Object order) {
        this(name, order, 0, 0);
    }

    private SpacerItem(String name, Object order, int height, int flags) {
        super(order);
        this.name = name;
        this.order = order;
        this.height = height;
        this.flags = flags;
    }

    /** In the wallpaper list, the space after an open category. */
    @Override
    public int getLayoutRes() {
        return R.layout.wallpaper_collection_category_spacer;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SpacerItem)) {
            return false;
        }
        SpacerItem that = (SpacerItem) other;
        return this.height == that.height && this.flags == that.flags && this.name.equals(that.name) && (this.order == null ? that.order == null : this.order.equals(that.order));
    }

    @Override
    public int hashCode() {
        return ((this.name.hashCode() * 31 + (this.order == null ? 0 : this.order.hashCode())) * 31 + this.height) * 31 + this.flags;
    }

    @Override
    public String toString() {
        return "SpacerItem(name=" + this.name + ", order=" + this.order + ", height=" + this.height + ')';
    }
}
