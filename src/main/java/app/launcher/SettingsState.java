package app.launcher;

/**
 * A settings holder as the dialogs and tasks see it: the settings object it holds, and for an app's
 * own settings the store and the app they belong to.
 */
public class SettingsState {
    public Object value;
    public PreferenceStore settings;
    public AppInfo app;
    public UsageConfig usageConfig = new UsageConfig();

    public SettingsState(Object value) {
        this.value = value;
    }
}
