package app.launcher;

/**
 * What a home preview list is drawn for (LauncherAction 11's target): the theme manager, whose
 * palette and dark mode theme the preview (the object passed is a WallpaperThemeManager).
 */
public interface NotificationHelper {
}
