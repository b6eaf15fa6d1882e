package app.launcher;

import android.content.Context;

/** Holds the context through which the sensor service is asked for a sensor. */
public final class SensorHolder {
    public final Context context;

    public SensorHolder(Context context) {
        this.context = context;
    }
}
