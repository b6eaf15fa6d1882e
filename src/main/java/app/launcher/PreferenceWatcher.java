package app.launcher;

/** Re-reads the preferences it shows when one of them changes. */
public interface PreferenceWatcher {
    void refresh();
}
