package app.launcher;

/**
 * Follows outside changes of the font and writes them into the appearance settings it holds
 * (LauncherTaskLambda2 24).
 */
public class FontSettingsHolder {
    public final SettingsState state;

    public FontSettingsHolder(SettingsState state) {
        this.state = state;
    }
}
