package app.launcher;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * A home list section that offers the apps of its first source (when that is a collection of
 * apps) and builds no rows of its own, so the fragment's later sections or its fixed items place
 * them. Second is kept as given.
 */
public abstract class SourceOnlySection implements HomeSection {
    public final HomeFragment host;
    public final Object first;
    public final Object second;

    protected SourceOnlySection(HomeFragment host, Object first, Object second) {
        this.host = host;
        this.first = first;
        this.second = second;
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
