package app.launcher;

import dralalio.launcher.screen.CustomExtendedFab;

/** Puts the controller's current icon and the state's description on the extended button. */
public final class ExtendedFabUpdate implements Runnable {
    public final CustomExtendedFab fab;
    public final FabController controller;
    public final CharSequence contentDescription;
    public final FabState state;
    public final int kind;

    public ExtendedFabUpdate(CustomExtendedFab fab, FabController controller, CharSequence contentDescription, FabState state, int kind) {
        this.fab = fab;
        this.controller = controller;
        this.contentDescription = contentDescription;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        FabIcon icon = controller.icon;
        fab.setIcon(icon != null ? icon.drawable : null);
        fab.setContentDescription(contentDescription);
    }
}
