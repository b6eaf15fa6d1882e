package app.launcher;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/** Runs tasks with the application context in its coroutine scope. */
public final class ScopedContextTask {
    public final CoroutineScope scope;
    public final Context context;

    public ScopedContextTask(CoroutineScope scope, Context context) {
        this.scope = scope;
        this.context = context;
    }
}
