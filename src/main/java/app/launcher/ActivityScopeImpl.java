package app.launcher;

import android.app.Activity;

/** Work that belongs to an activity and starts other screens from it. */
public final class ActivityScopeImpl {
    public final Activity activity;

    public ActivityScopeImpl(Activity activity) {
        this.activity = activity;
    }
}
