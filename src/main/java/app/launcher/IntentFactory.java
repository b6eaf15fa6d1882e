package app.launcher;

/** Builds the intents and entries that the launcher's screens open. */
public class IntentFactory {

    /**
     * The changelog entries this build can show, for ChangelogChecker to pick the ones newer than
     * the version last seen: the one entry this source holds, the theme studio update (1604). The
     * sections of its video screen are not part of this source.
     */
    public static Iterable<ChangelogEntry> loadEntries(boolean calendarEnabled, OnboardingEntryPoint entryPoint,
            SettingsStore settingsStore, android.content.SharedPreferences preferences) {
        return java.util.Collections.singletonList(new StudioUpdateChangelogItem(new java.util.ArrayList()));
    }
}
