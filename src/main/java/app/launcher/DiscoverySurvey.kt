package app.launcher

import android.content.SharedPreferences

/** The one-question survey on how the user found the app; it is shown until acknowledged. */
class DiscoverySurvey(@JvmField val prefs: SharedPreferences) {
    val isAcknowledged: Boolean
        get() = prefs.getBoolean("dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", false)
}
