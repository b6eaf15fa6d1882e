package app.launcher;

/** Provides the launcher's current theme; WallpaperThemeManager is the one in use. */
public interface ThemeProvider extends ActivityTrackerPlaceholder {
}
