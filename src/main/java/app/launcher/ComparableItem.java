/*
 * A sticky list row built from an AppInfo: it keeps the app's key, uses the given section or else
 * the app's own as its id source, and orders rows by comparing their apps with the default AppInfo
 * comparator. The three-argument bind routes to onItemClick and onBind routes to the abstract
 * bind(holder), so subclasses supply only those two.
 */
package app.launcher;

public abstract class ComparableItem extends ViewType implements Comparable {
    public final AppInfoComparator comparator;
    public final String item;
    public final SectionContent label;
    public final AppInfo owner;
    public final boolean valid;

    public ComparableItem(AppInfo info, SectionContent section) {
        super(2);
        this.owner = info;
        this.valid = true;
        this.item = info.key;
        // A null section falls back to the app's own section.
        this.label = section == null ? info.section : section;
        AppInfo.Companion.getClass();
        this.comparator = AppInfo.defaultComparator;
    }

    @Override
    public final SectionContent getIdSource() {
        return this.label;
    }

    @Override
    public final boolean isSticky() {
        return this.valid;
    }

    @Override
    public final int compareTo(Object other) {
        // Any other type of object makes this cast throw ClassCastException.
        ComparableItem that = (ComparableItem) other;
        AppInfo first = this.owner;
        AppInfo second = that.owner;
        return this.comparator.compare(first, second);
    }

    /** Called when the row is tapped; rows that react to taps override it. */
    public void onItemClick(SelectionState selectionState, BaseViewHolder holder, android.view.View view) {
    }

    @Override
    public final void bind(SelectionState selectionState, BaseViewHolder holder, android.view.View view) {
        onItemClick(selectionState, holder, view);
    }

    /** Fills the row's holder. */
    public abstract void bind(BaseViewHolder holder);

    @Override
    public final void onBind(BaseViewHolder holder) {
        bind(holder);
    }
}
