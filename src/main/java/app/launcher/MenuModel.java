package app.launcher;

import android.view.MenuItem;

import java.util.ArrayList;

/** A menu's items; the visible ones are worked out again once they are marked stale. */
public class MenuModel {
    public final ArrayList<MenuItem> items = new ArrayList<>();
    public final ArrayList<MenuItem> visibleItems = new ArrayList<>();
    public boolean visibleItemsStale = true;

    public void onItemsChanged(boolean structureChanged) {
        if (structureChanged) {
            visibleItemsStale = true;
        }
        if (visibleItemsStale) {
            visibleItems.clear();
            for (MenuItem item : items) {
                if (item.isVisible()) {
                    visibleItems.add(item);
                }
            }
            visibleItemsStale = false;
        }
    }
}
