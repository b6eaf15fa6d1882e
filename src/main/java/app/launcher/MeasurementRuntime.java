package app.launcher;

import android.content.Context;

/** The parts the in-app event recording runs on: the app's context and its log. */
public final class MeasurementRuntime {
    public final Context context;
    public final MeasurementLogger logger;

    public MeasurementRuntime(Context context, MeasurementLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    /** Fails when a part is used before it was made. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
