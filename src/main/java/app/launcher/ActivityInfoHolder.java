package app.launcher;

/**
 * Loads and caches the icons of activities; the cache is dropped when the theme changes.
 */
public interface ActivityInfoHolder {
    void invalidateCache();

    void onThemeChanged();
}
