package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/** The widget settings: the stored widgets and the settings store they are kept in. */
public class WidgetSettings {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final WidgetStore widgetStore;
    public final DialogContext dialogContext;
    public final SettingsStore settingsStore;

    public WidgetSettings(Context context, SharedPreferences sharedPreferences, WidgetStore widgetStore, DialogContext dialogContext, SettingsStore settingsStore) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.widgetStore = widgetStore;
        this.dialogContext = dialogContext;
        this.settingsStore = settingsStore;
    }
}
