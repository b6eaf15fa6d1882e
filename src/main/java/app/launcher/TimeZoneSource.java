package app.launcher;

/** Tells the device's time zone. */
public class TimeZoneSource {
}
