package app.launcher;

import dralalio.launcher.theming.WallpaperThemeManager;

/**
 * The stored theme definitions; it also applies the theme colour and text colour of a theme being
 * applied to the theme manager (the store).
 */
public final class ThemeDefinitionSource implements IconThemeSource {
    /** The store, which is told of changed definitions. */
    public final ThemeDefinitionStore notifications;
    /** The icon settings applied last, null until a theme is applied. */
    public Object iconTheme;

    public ThemeDefinitionSource(ThemeDefinitionStore notifications) {
        this.notifications = notifications;
    }

    @Override
    public void applyIconTheme(Object iconTheme) {
        this.iconTheme = iconTheme;
        ThemeData theme = (ThemeData) iconTheme;
        new LauncherTask(this, theme.request, null, 3).invokeSuspend(UnitValue.INSTANCE);
        // Light text is text mode 1, dark text 2, after the wallpaper 0 (as the theme loader reads it)
        ((WallpaperThemeManager) notifications).setTextThemeModeStrategy(theme.mode == ThemeKind.Light.INSTANCE ? 1 : theme.mode == ThemeKind.Dark.INSTANCE ? 2 : 0, false);
    }
}
