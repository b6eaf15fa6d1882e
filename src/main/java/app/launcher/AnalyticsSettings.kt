package app.launcher

import android.content.SharedPreferences

/** Whether the user agreed to analytics; off until the user opts in. */
class AnalyticsSettings(private val preferences: SharedPreferences) {
    var enabled: Boolean
        get() = preferences.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED", false)
        set(value) {
            preferences.edit().putBoolean("dralalio.launcher.key.ANALYTICS_ENABLED", value).apply()
        }
}
