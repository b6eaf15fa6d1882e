package app.launcher;

/**
 * Follows outside changes of the text colour and writes them into the appearance settings it holds
 * (LauncherTaskLambda2 25).
 */
public class TextColorSettingsHolder {
    public final SettingsState state;

    public TextColorSettingsHolder(SettingsState state) {
        this.state = state;
    }
}
