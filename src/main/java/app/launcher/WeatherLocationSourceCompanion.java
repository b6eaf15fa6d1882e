package app.launcher;

/** The companion of WeatherLocationSource: it holds nothing. */
public final class WeatherLocationSourceCompanion {
}
