package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/** Drives the settings pages: the stores and hosts they read and write, and the scope their work runs in. */
public final class SettingsController {
    public final Context context;
    public final SharedPreferences preferences;
    public final ProfileSource profiles;
    public final AppDrawer appDrawer;
    public final SettingsStore settingsStore;
    public final SettingsCoordinator coordinator;
    public final CollectorHost collectorHost;
    public final Object iconShape;
    public final CoroutineScope scope;

    public SettingsController(Context context, SharedPreferences preferences, ProfileSource profiles, AppDrawer appDrawer, SettingsStore settingsStore, SettingsCoordinator coordinator, CollectorHost collectorHost, Object iconShape, CoroutineScope scope) {
        this.context = context;
        this.preferences = preferences;
        this.profiles = profiles;
        this.appDrawer = appDrawer;
        this.settingsStore = settingsStore;
        this.coordinator = coordinator;
        this.collectorHost = collectorHost;
        this.iconShape = iconShape;
        this.scope = scope;
    }
}
