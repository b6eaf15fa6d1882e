package app.launcher

import android.content.SharedPreferences

/** The Digital Wellbeing opt-in. */
class WellbeingSettings(private val preferences: SharedPreferences) {
    fun isOptedIn(): Boolean = preferences.getBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", false)
}
