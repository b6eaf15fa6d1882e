package app.launcher;

import android.os.Bundle;

/**
 * Records one event of an app on the event scheduler (MeasurementService): its name and
 * parameters are written to the recording's log. Nothing leaves the device.
 */
public final class EventTask implements Runnable {
    public final ReferrerDispatcher dispatcher;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;

    public EventTask(ReferrerDispatcher dispatcher, String appId, String name, Bundle params, int kind) {
        this.dispatcher = dispatcher;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        MeasurementRuntime runtime = ((MeasurementService) dispatcher.target).runtime;
        if (runtime == null) {
            return;
        }
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.debugLog.logValue("Logging event " + name + " of " + appId, params);
    }
}
