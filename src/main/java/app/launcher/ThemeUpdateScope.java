package app.launcher;

/**
 * What a theme edit (SwitchAction 2 to 6: icon, font, theme color, text color strategy, at-a-glance
 * configuration) runs on: the edited theme's name for the log, and the holder of the theme in use.
 */
public final class ThemeUpdateScope {
    public final Object theme;
    public final CurrentThemeHolder holder;

    public ThemeUpdateScope(Object theme, CurrentThemeHolder holder) {
        this.theme = theme;
        this.holder = holder;
    }
}
