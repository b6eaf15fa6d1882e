package app.launcher;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the context that WorkManager's instance is fetched with; the instance itself is looked up
 * on first use (TaskDispatcher2 body 23).
 */
public final class WorkContextHolder {
    public final Context context;
    public final Lazy workManager = LazyKt.lazy(new TaskDispatcher2(23, this));

    public WorkContextHolder(Context context) {
        this.context = context;
    }
}
