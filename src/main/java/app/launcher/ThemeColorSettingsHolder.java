package app.launcher;

/**
 * Follows outside changes of the theme colour and writes them into the appearance settings it holds
 * (LauncherTaskLambda2 26).
 */
public class ThemeColorSettingsHolder {
    public final SettingsState state;

    public ThemeColorSettingsHolder(SettingsState state) {
        this.state = state;
    }
}
