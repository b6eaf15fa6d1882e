package app.launcher;

import android.os.Handler;
import android.os.HandlerThread;

/** Records analytics events in the app; its scheduler runs their work in order off the main thread. */
public final class MeasurementService {
    public final MeasurementRuntime runtime;
    private Handler scheduler;

    public MeasurementService(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public synchronized Handler getScheduler() {
        if (scheduler == null) {
            HandlerThread thread = new HandlerThread("measurement");
            thread.start();
            scheduler = new Handler(thread.getLooper());
        }
        return scheduler;
    }
}
