package app.launcher;

import android.view.MenuItem;

/** Told when an item of a menu is selected and when the menu's mode changes. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void notifyListeners(MenuModel menu);
}
