package app.launcher;

/** Holds the settings model (a SettingsScreenModel) whose items a change is written back to. */
public final class PreferenceHolder {
    public final Object store;

    public PreferenceHolder(Object store) {
        this.store = store;
    }
}
