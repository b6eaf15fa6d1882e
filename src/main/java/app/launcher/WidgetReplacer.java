package app.launcher;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * The home list's widget section. The widget rows themselves are placed by the fragment
 * (replaceWidgets, from the type 5 group), so this section offers the apps of its first source
 * (when that is a collection of apps) and builds no rows of its own. Second and third are kept as
 * given.
 */
public final class WidgetReplacer implements HomeSection {
    public final HomeFragment host;
    public final Object first;
    public final Object second;
    public final Object third;

    public WidgetReplacer(HomeFragment host, Object first, Object second, Object third) {
        this.host = host;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Collection getItems() {
        return first instanceof Collection ? (Collection) first : Collections.emptyList();
    }

    @Override
    public AppHomeItem obtain(AppInfo app) {
        return null;
    }

    @Override
    public boolean canAdd(int size) {
        return true;
    }

    @Override
    public void onItemsChanged(Set added, Set changed, Set removed) {
    }

    @Override
    public void onSectionChanged(AppGroup group) {
    }
}
