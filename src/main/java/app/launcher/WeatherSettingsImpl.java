package app.launcher;

import android.content.SharedPreferences;

/** Weather settings kept in the app's preferences. */
public class WeatherSettingsImpl implements WeatherSettings {
    // Keys for the manual location; the timestamp key is the one the
    // weather debug sheet (DebugMenuAction 2) reads.
    public static final String KEY_LATITUDE = "dralalio.launcher.key.WEATHER_LOCATION_LATITUDE";
    public static final String KEY_LONGITUDE = "dralalio.launcher.key.WEATHER_LOCATION_LONGITUDE";
    public static final String KEY_TIMESTAMP = "dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP";

    public final SharedPreferences prefs;

    public WeatherSettingsImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public CoordinatePair getFixedLocation() {
        if (!prefs.contains(KEY_LATITUDE) || !prefs.contains(KEY_LONGITUDE)) {
            return null;
        }
        return new CoordinatePair(prefs.getFloat(KEY_LATITUDE, 0f), prefs.getFloat(KEY_LONGITUDE, 0f));
    }

    @Override
    public void setFixedLocation(CoordinatePair location) {
        SharedPreferences.Editor editor = prefs.edit();
        if (location == null) {
            editor.remove(KEY_LATITUDE).remove(KEY_LONGITUDE);
        } else {
            editor.putFloat(KEY_LATITUDE, location.latitude).putFloat(KEY_LONGITUDE, location.longitude);
        }
        editor.putLong(KEY_TIMESTAMP, System.currentTimeMillis()).apply();
    }
}
