package app.launcher;

/** The companion of the overlap clock view: it holds nothing. */
public final class ClockViewCompanion {
}
