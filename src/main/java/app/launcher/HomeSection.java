package app.launcher;

import java.util.Collection;
import java.util.Set;

/**
 * A part of the home screen that contributes rows to the home list (media apps, rebuilt items,
 * widgets); the home fragment asks the sections in priority order.
 */
public interface HomeSection {
    /** The apps the section shows now. */
    Collection getItems();

    /** The section's row for app, or null when the section shows none for it. */
    AppHomeItem obtain(AppInfo app);

    /** Whether the section may add another row when the list already holds size rows. */
    boolean canAdd(int size);

    /** Told which items were added, changed and removed. */
    void onItemsChanged(Set added, Set changed, Set removed);

    /** Told when the apps of a group change. */
    void onSectionChanged(AppGroup group);
}
