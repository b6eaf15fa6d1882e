package app.launcher;

/** The companion of MinimalistTextClockView: it holds nothing. */
public final class MinimalistTextClockCompanion {
}
