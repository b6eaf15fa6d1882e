package app.launcher;

/**
 * The part that provides the weather that the at-a-glance card shows. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class WeatherProvider {
}
