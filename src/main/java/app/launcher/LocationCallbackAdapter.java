/*
 * Adapts one-argument callbacks onto a suspended Kotlin continuation: mode 0 resumes it with null
 * when a task event arrives, and any other mode resumes it with the delivered location or fails
 * it.
 */
package app.launcher;

import kotlin.ResultKt;

import android.location.Location;

import dralalio.launcher.weather.location.ExpectedNoLocationException;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class LocationCallbackAdapter implements Function1 {
    public final int mode;
    public final Continuation callback;

    /**
     * A continuation accepts a single resume, so each adapter instance should receive one
     * callback.
     */
    public LocationCallbackAdapter(Continuation locationContinuation, int mode) {
        this.mode = mode;
        this.callback = locationContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                TaskEvent taskEvent = (TaskEvent) obj;
                // Mode 0 resumes with null whatever the event contains.
                this.callback.resumeWith(null);
                return UnitValue.INSTANCE;
            }
            default: {
                Location location = (Location) obj;
                Continuation locationContinuation = this.callback;
                if (location != null) {
                    locationContinuation.resumeWith(location);
                } else {
                    // A null location resumes with a failure result wrapping
                    // ExpectedNoLocationException, so the awaiting coroutine gets that exception
                    // instead of a null value.
                    locationContinuation.resumeWith(ResultKt.createFailure(new ExpectedNoLocationException(1, new NullPointerException("location null"))));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
