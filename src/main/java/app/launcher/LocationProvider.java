package app.launcher;

/**
 * The part that tells the device's location for the weather. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class LocationProvider {
}
