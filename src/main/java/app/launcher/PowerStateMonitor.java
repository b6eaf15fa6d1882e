package app.launcher;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Watches the device's power state through the system's PowerManager, which it looks up on first
 * use (TaskDispatcher2 body 21: a missing PowerManager is fatal).
 */
public final class PowerStateMonitor {
    public final Context context;
    public final Lazy powerManager = LazyKt.lazy(new TaskDispatcher2(21, this));

    public PowerStateMonitor(Context context) {
        this.context = context;
    }

}
