package app.launcher;

/** The weather's stored settings, such as where and when the location was last found. */
public interface WeatherSettings {
}
