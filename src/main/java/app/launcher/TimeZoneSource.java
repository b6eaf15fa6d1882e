package app.launcher;

/**
 * The part that tells the device's time zone. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class TimeZoneSource {
}
