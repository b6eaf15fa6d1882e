package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/** What every settings preference is built from: its screen's scope, stores and hosts. */
public class PreferenceDependencies {
    public final CoroutineScope parentScope;
    public final Context context;
    public final SharedPreferences sharedPrefs;
    public final ProfileSource featureFlags;
    public final AppDrawer rootKey;
    public final SettingsStore releaseCallback;
    public final SettingsCoordinator changeCallback;
    public final CollectorHost attachCallback;

    public PreferenceDependencies(CoroutineScope parentScope, Context context, SharedPreferences sharedPrefs, ProfileSource featureFlags,
            AppDrawer rootKey, SettingsStore releaseCallback, SettingsCoordinator changeCallback, CollectorHost attachCallback) {
        this.parentScope = parentScope;
        this.context = context;
        this.sharedPrefs = sharedPrefs;
        this.featureFlags = featureFlags;
        this.rootKey = rootKey;
        this.releaseCallback = releaseCallback;
        this.changeCallback = changeCallback;
        this.attachCallback = attachCallback;
    }
}
