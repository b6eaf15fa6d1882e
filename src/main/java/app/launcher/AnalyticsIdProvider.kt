package app.launcher

import android.content.SharedPreferences

/** The id this installation goes by in analytics, once one was made; kept in the preferences. */
class AnalyticsIdProvider(private val preferences: SharedPreferences) {
    var analyticsId: String?
        get() = preferences.getString("dralalio.launcher.key.ANALYTICS_ID", null)
        set(value) {
            preferences.edit().putString("dralalio.launcher.key.ANALYTICS_ID", value).apply()
        }
}
