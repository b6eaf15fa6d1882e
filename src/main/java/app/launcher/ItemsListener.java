package app.launcher;

import java.util.Set;

/** Told when the launcher's items change, move or must be reloaded. */
public interface ItemsListener {
    void onItemsChanged(Set added, Set updated, Set removed);

    void onItemMoved(GroupKey key, AppInfo app, AppInfo target);

    void onRefreshRequested();

    /** A pull on the list asks for a reload; true when it was handled. */
    default boolean onPullRefresh() {
        return false;
    }
}
