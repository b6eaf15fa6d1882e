package app.launcher;

/** Provides the weather that the at-a-glance card shows. */
public class WeatherProvider {
}
