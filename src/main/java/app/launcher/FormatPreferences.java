package app.launcher;

/**
 * Holds time formats that follow the system's 12/24-hour setting; SettingsObserver tells it when
 * that setting changes.
 */
public interface FormatPreferences {
    /** Reads the system setting again and rebuilds the formats. */
    void updateFormats();

    /** Rebuilds the texts with the current formats and tells whoever shows them. */
    void refresh();
}
