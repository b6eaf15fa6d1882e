package app.launcher;

/**
 * The part that tells the display's size and density. Nothing in the tree calls a member of it, so
 * it has none.
 */
public class DisplayMetricsProvider {
}
