package app.launcher;

/** Builds the intents and entries that the launcher's screens open. */
public class IntentFactory {

    /**
     * The changelog entries this build can show, for ChangelogChecker to pick the ones newer than
     * the version last seen. The entries' texts and media are not part of this source, so there
     * are none: an update then moves the stored version straight to the current one.
     */
    public static Iterable<ChangelogEntry> loadEntries(boolean calendarEnabled, OnboardingEntryPoint entryPoint,
            SettingsStore settingsStore, android.content.SharedPreferences preferences) {
        return java.util.Collections.emptyList();
    }
}
