package app.launcher

import android.content.SharedPreferences

/** Settings read from the shared preferences. */
class PreferenceSettings(@JvmField val preferences: SharedPreferences) {
    /** The privacy options: enabled when the user turned on app privacy. */
    class PrivacySettings(@JvmField val enabled: Boolean)

    fun privacySettings(): PrivacySettings =
        PrivacySettings(preferences.getBoolean("dralalio.launcher.key.PRIVACY_SETTINGS_ENABLED", false))
}
