package app.launcher;

/** A place in a navigation tree: its parent (null at the root) and the place shown from it now. */
public class NavigationEntry {
    public final NavigationEntry parent;
    public NavigationEntry current;

    public NavigationEntry(NavigationEntry parent) {
        this.parent = parent;
    }

    public final NavigationEntry getParent() {
        return parent;
    }
}
