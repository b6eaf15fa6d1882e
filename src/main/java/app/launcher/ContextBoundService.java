package app.launcher;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/** A service that lives as long as the application context, in its coroutine scope. */
public final class ContextBoundService {
    public final Context context;
    public final CoroutineScope scope;
    public final ServiceConfig config;

    public ContextBoundService(Context context, CoroutineScope scope, ServiceConfig config) {
        this.context = context;
        this.scope = scope;
        this.config = config;
    }
}
