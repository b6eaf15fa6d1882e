package app.launcher;

/**
 * Told when the theme changes, so what was drawn for the old theme can be dropped.
 */
public interface ThemeChangeListener {
    void onThemeChanged();
}
