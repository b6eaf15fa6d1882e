package app.launcher;

/** The usage tracker an options sheet is handed (OptionsSource.tracker). */
public interface OnboardPrefs {
}
