package app.launcher;

/**
 * The place of a row in the wallpaper list: its group (1 leading items, 2 the categories, 3 the
 * footer items) and its index within the group. Rows are shown in this order.
 */
public final class SortIndex implements Comparable<SortIndex> {
    public final int group;
    public final int index;

    public SortIndex(int group, int index) {
        this.group = group;
        this.index = index;
    }

    @Override
    public int compareTo(SortIndex other) {
        if (this.group != other.group) {
            return Integer.compare(this.group, other.group);
        }
        return Integer.compare(this.index, other.index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SortIndex && ((SortIndex) other).group == this.group && ((SortIndex) other).index == this.index;
    }

    @Override
    public int hashCode() {
        return this.group * 31 + this.index;
    }

    @Override
    public String toString() {
        return "SortIndex(group=" + this.group + ", index=" + this.index + ')';
    }
}
