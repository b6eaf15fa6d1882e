package app.launcher;

/** The stored theme definitions; it also takes the icon settings of a theme being applied. */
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
    }
}
