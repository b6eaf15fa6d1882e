package app.launcher;

/** Tells the device's location for the weather. */
public class LocationProvider {
}
