package app.launcher;

/** PreferencesSource's companion; it holds nothing of its own. */
public final class PreferencesCompanion {
}
