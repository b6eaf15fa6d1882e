package app.launcher

import android.content.SharedPreferences

/** The hidden apps' package names, kept in preferences. */
class HiddenAppsStore(private val preferences: SharedPreferences) {
    fun load(): Set<String> =
        preferences.getStringSet("dralalio.launcher.key.HIDDEN_APPS", emptySet()) ?: emptySet()
}
