package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Puts the controller's current icon on the round floating button (kind 12). */
public final class FabUpdate implements Runnable {
    public final int kind;
    public final FloatingActionButton fab;
    public final FabController controller;

    public FabUpdate(int kind, FloatingActionButton fab, FabController controller) {
        this.kind = kind;
        this.fab = fab;
        this.controller = controller;
    }

    @Override
    public void run() {
        FabIcon icon = controller.icon;
        fab.setImageDrawable(icon != null ? icon.drawable : null);
    }
}
