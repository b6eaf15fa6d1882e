package app.launcher;

import android.content.Context;

/** Opens the weather app from the context it was made in. */
public final class WeatherAppLauncher {
    public final Context context;

    public WeatherAppLauncher(Context context) {
        this.context = context;
    }
}
