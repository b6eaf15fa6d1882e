package app.launcher;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** What runs the update prompt's work (LauncherAction 21): its scope and the app context. */
public final class CheckTarget {
    public final CoroutineScope scope;
    public final Context context;

    public CheckTarget(CoroutineScope scope, Context context) {
        this.scope = scope;
        this.context = context;
    }
}
