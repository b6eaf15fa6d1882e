package app.launcher;

import android.content.SharedPreferences;

/** The icon assistant's settings kept in shared preferences: whether it runs, and autocorrect. */
public class AssistantPreferences implements AssistantSettings {
    public final SharedPreferences preferences;
    public boolean enabled;
    /** While on, the assistant captures what it does for debugging; off on every start. */
    public boolean debugMode;

    public AssistantPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.enabled = preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false);
    }

    public final boolean isAutocorrectEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", true);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        preferences.edit().putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", enabled).apply();
    }
}
