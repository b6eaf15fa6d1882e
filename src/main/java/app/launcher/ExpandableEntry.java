package app.launcher;

/**
 * An entry of an expandable list (LauncherAction 14): its title, subtitle, icon, the action of
 * its details, its tag, whether its details show and when that last changed (elapsed realtime).
 * Entries are replaced, not changed; equal entries have the same content.
 */
public final class ExpandableEntry extends ListEntry {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Object icon;
    public final Object action;
    public final Object tag;
    public final boolean visible;
    public final long time;

    public ExpandableEntry(CharSequence title, CharSequence subtitle, Object icon, Object action, Object tag, boolean visible, long time) {
        super(null);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.tag = tag;
        this.visible = visible;
        this.time = time;
    }

    /** The same entry: equal tags (the entry's identity in the list), else equal titles. */
    public final boolean sameEntry(ExpandableEntry other) {
        return this.tag != null ? this.tag.equals(other.tag) : String.valueOf(this.title).equals(String.valueOf(other.title));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpandableEntry)) return false;
        ExpandableEntry that = (ExpandableEntry) other;
        return java.util.Objects.equals(String.valueOf(this.title), String.valueOf(that.title))
                && java.util.Objects.equals(String.valueOf(this.subtitle), String.valueOf(that.subtitle))
                && java.util.Objects.equals(this.icon, that.icon) && java.util.Objects.equals(this.action, that.action)
                && java.util.Objects.equals(this.tag, that.tag) && this.visible == that.visible && this.time == that.time;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(String.valueOf(this.title), String.valueOf(this.subtitle), this.icon, this.action, this.tag, this.visible, this.time);
    }
}
