package app.launcher;

/** The companion of TimeConstants. */
public final class TimeConstantsCompanion {
}
