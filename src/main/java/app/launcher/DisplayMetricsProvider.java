package app.launcher;

/** Tells the display's size and density. */
public class DisplayMetricsProvider {
}
