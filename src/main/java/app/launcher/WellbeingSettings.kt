package app.launcher

import android.content.SharedPreferences

/** The Digital Wellbeing opt-in: the user's answer to the initiative's prompt (its "count me in"). */
class WellbeingSettings(private val preferences: SharedPreferences) {
    fun isOptedIn(): Boolean =
        preferences.getBoolean(dralalio.launcher.usage.breaker.LeisureBreakerActivity.PARTICIPATING_KEY, false)
}
