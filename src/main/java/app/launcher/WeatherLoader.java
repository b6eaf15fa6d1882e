package app.launcher;

/** Loads the weather for the at-a-glance card. */
public class WeatherLoader {
}
