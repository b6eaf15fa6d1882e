package app.launcher;

/**
 * The part that loads the weather for the at-a-glance card. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class WeatherLoader {
}
