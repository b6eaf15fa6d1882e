package app.launcher;

import android.app.Activity;
import android.view.View;

/** Hides an activity's overlay view, unless the activity is already destroyed (TaskRunnable case 19). */
public final class HideOverlayTask {
    public final Activity activity;
    public final View overlay;

    public HideOverlayTask(Activity activity, View overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }
}
