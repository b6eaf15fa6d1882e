package app.launcher

import android.content.SharedPreferences

/** The hidden apps' package names, kept in preferences. */
class HiddenAppsStore(private val preferences: SharedPreferences) {
    fun load(): Set<String> =
        preferences.getStringSet("dralalio.launcher.key.HIDDEN_APPS", emptySet()) ?: emptySet()

    /** Hides the apps of [packageName] until they are shown again in the settings. */
    fun hide(packageName: String) {
        preferences.edit().putStringSet("dralalio.launcher.key.HIDDEN_APPS", load() + packageName).apply()
    }

    /** Shows the apps of [packageName] again (the hidden apps screen, HideAppsScreen). */
    fun unhide(packageName: String) {
        preferences.edit().putStringSet("dralalio.launcher.key.HIDDEN_APPS", load() - packageName).apply()
    }
}
