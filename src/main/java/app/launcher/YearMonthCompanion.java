package app.launcher;

/** The companion of YearMonthValue; it holds nothing of its own. */
public final class YearMonthCompanion {
}
