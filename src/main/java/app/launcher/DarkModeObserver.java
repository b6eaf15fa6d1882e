package app.launcher;

/**
 * Follows the text color that the dark-text preference asks for; its fields are set right after it
 * is made, before it observes anything.
 */
public final class DarkModeObserver {
    public DarkModeSource darkModeSource;
    public ThemeTracker themeTracker;
    /** The text color seen last; null before the first value. */
    public volatile Object textMode;
    /** How many times the text color changed since start. */
    public int changes;

    public final void onTextModeChanged(Object mode) {
        this.textMode = mode;
        this.changes++;
    }
}
