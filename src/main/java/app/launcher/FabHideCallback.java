package app.launcher;

import android.app.Activity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Once the round button has hidden, puts the new icon on it and shows it again (the state that
 * asked for it keeps it shown), unless the activity is going away.
 */
public final class FabHideCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final Activity activity;
    public final FabController controller;
    public final Runnable update;

    public FabHideCallback(Activity activity, FabController controller, Runnable update) {
        this.activity = activity;
        this.controller = controller;
        this.update = update;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        if (activity.isDestroyed()) {
            return;
        }
        update.run();
        fab.show();
    }
}
