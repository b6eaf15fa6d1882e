package app.launcher;

import kotlin.ResultKt;

import android.location.Location;

import dralalio.launcher.weather.location.ExpectedNoLocationException;

public final class LocationCallbackAdapter implements Action {
    public final int mode;
    public final LocationContinuation callback;

    public LocationCallbackAdapter(LocationContinuation locationContinuation, int mode) {
        this.mode = mode;
        this.callback = locationContinuation;
    }

    @Override
    public final Object onResult(Object obj) {
        // Mode 0 signals completion with null; any other mode delivers a location.
        switch (this.mode) {
            case 0: {
                TaskEvent taskEvent = (TaskEvent) obj;
                this.callback.resume(null);
                return UnitValue.INSTANCE;
            }
            default: {
                Location location = (Location) obj;
                LocationContinuation locationContinuation = this.callback;
                if (location != null) {
                    locationContinuation.resume(location);
                } else {
                    // A null location resumes with a failure wrapping ExpectedNoLocationException,
                    // so the caller receives a result instead of null.
                    locationContinuation.resume(ResultKt.createFailure(new ExpectedNoLocationException(1, new NullPointerException("location null"))));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
