/*
 * Reacts to an ActionProvider's visibility changes by marking the owning menu's visible-item list
 * stale and notifying the menu, reaching the menu through the host provider's listener.
 */
package app.launcher;

import android.view.ActionProvider;

public final class MenuActionVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    public CompatActionProvider host;

    public MenuActionVisibilityListener(MenuItemWrapper owner, ActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        CompatActionProvider dlg = this.host;
        // Until host is set, visibility changes are ignored.
        if (dlg != null) {
            MenuModel menu = ((ActionView) dlg.visibilityListener).menu;
            menu.visibleItemsStale = true;
            menu.onItemsChanged(true);
        }
    }
}
