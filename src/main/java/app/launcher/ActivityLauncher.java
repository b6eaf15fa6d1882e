package app.launcher;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** Starts apps from a list: the scope the launches run in and the context they start from. */
public final class ActivityLauncher {
    public final CoroutineScope launchTarget;
    public final Context context;

    public ActivityLauncher(CoroutineScope launchTarget, Context context) {
        this.launchTarget = launchTarget;
        this.context = context;
    }
}
