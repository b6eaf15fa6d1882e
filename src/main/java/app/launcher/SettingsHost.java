package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/** The dependencies of a settings screen node, with the source of the pro offer it shows. */
public class SettingsHost extends PreferenceDependencies {
    public final Object offerSource;

    public SettingsHost(CoroutineScope parentScope, Context context, SharedPreferences sharedPrefs, ProfileSource featureFlags,
            AppDrawer rootKey, SettingsStore releaseCallback, SettingsCoordinator changeCallback, CollectorHost attachCallback,
            Object offerSource) {
        super(parentScope, context, sharedPrefs, featureFlags, rootKey, releaseCallback, changeCallback, attachCallback);
        this.offerSource = offerSource;
    }
}
