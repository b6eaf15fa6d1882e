package app.launcher;

import android.content.SharedPreferences;

/** Weather settings kept in the app's preferences. */
public class WeatherSettingsImpl implements WeatherSettings {
    public final SharedPreferences prefs;

    public WeatherSettingsImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
