package app.launcher;

/** The weather's stored settings, such as where and when the location was last found. */
public interface WeatherSettings {
    /** The place the user entered for the weather (the manual location), or null: the device's location is used. */
    CoordinatePair getFixedLocation();

    /** Stores the manual location (null: back to the device's location) and when it was set. */
    void setFixedLocation(CoordinatePair location);
}
