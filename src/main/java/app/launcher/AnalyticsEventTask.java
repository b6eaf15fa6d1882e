/*
 * Runs one query against the client's measurement service and hands the given callback to it, so
 * the answer reaches that callback directly. The opCode chosen at construction picks the query in
 * perform. execute takes no query at all and gives the same callback a null result. perform needs
 * the client's measurementService to be set when it runs.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventTask extends BaseTask {
    // Selects which measurement query this task runs.
    public final int opCode;
    /**
     * Receives the query's answer from perform, or null from execute.
     */
    public final Callback callback;
    public final AnalyticsClient service;

    /**
     * The default opCode of 5 matches no case, so perform takes its default branch and asks for
     * the app instance id.
     */
    public AnalyticsEventTask(AnalyticsClient client, Callback callback) {
        super(client, true);
        this.opCode = 5;
        this.callback = callback;
        this.service = client;
    }

    /**
     * Values 0 to 4 pick a specific query in perform; any other value, negative ones included,
     * falls to the same default as the two-argument constructor.
     */
    public AnalyticsEventTask(AnalyticsClient client, Callback callback, int opCode) {
        super(client, true);
        this.opCode = opCode;
        this.callback = callback;
        this.service = client;
    }

    // Delivers an empty result to the callback.
    @Override
    public final void execute() {
        switch (opCode) {
            case 0: this.callback.onResult(null); return;
            case 1: this.callback.onResult(null); return;
            case 2: this.callback.onResult(null); return;
            case 3: this.callback.onResult(null); return;
            case 4: this.callback.onResult(null); return;
            default: this.callback.onResult(null); return;
        }
    }

    @Override
    public final void perform() {
        // Mapping: 0 asks for the GMP app id, 1 the cached app instance id, 2 a newly generated
        // event id, 3 the current screen name, 4 the current screen class, and anything else the
        // app instance id.
        switch (opCode) {
            case 0: {
                MeasurementService measurementService = this.service.measurementService;
                // Intrinsics.checkNotNull throws a NullPointerException when the client has no
                // measurement service yet, so no query is sent and the callback is never called.
                Intrinsics.checkNotNull(measurementService);
                measurementService.getGmpAppId(this.callback);
                return;
            }
            case 1: {
                MeasurementService measurementService = this.service.measurementService;
                Intrinsics.checkNotNull(measurementService);
                measurementService.getCachedAppInstanceId(this.callback);
                return;
            }
            case 2: {
                MeasurementService measurementService = this.service.measurementService;
                Intrinsics.checkNotNull(measurementService);
                measurementService.generateEventId(this.callback);
                return;
            }
            case 3: {
                MeasurementService measurementService = this.service.measurementService;
                Intrinsics.checkNotNull(measurementService);
                measurementService.getCurrentScreenName(this.callback);
                return;
            }
            case 4: {
                MeasurementService measurementService = this.service.measurementService;
                Intrinsics.checkNotNull(measurementService);
                measurementService.getCurrentScreenClass(this.callback);
                return;
            }
            default: {
                MeasurementService measurementService = this.service.measurementService;
                Intrinsics.checkNotNull(measurementService);
                measurementService.getAppInstanceId(this.callback);
                return;
            }
        }
    }

}
