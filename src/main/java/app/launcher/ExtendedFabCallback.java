package app.launcher;

import android.app.Activity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dralalio.launcher.screen.CustomExtendedFab;

/** Once the extended button has shrunk, puts the new icon and text on it (kind 11). */
public final class ExtendedFabCallback extends ExtendedFloatingActionButton.OnChangedCallback {
    public final Activity activity;
    public final FabController controller;
    public final Runnable update;
    public final CustomExtendedFab fab;
    public final int kind;

    public ExtendedFabCallback(Activity activity, FabController controller, Runnable update, CustomExtendedFab fab, int kind) {
        this.activity = activity;
        this.controller = controller;
        this.update = update;
        this.fab = fab;
        this.kind = kind;
    }

    @Override
    public void onShrunken(ExtendedFloatingActionButton button) {
        if (!activity.isDestroyed()) {
            update.run();
        }
    }
}
