package app.launcher

import android.content.SharedPreferences

/** The scale the home screen is drawn at, kept in the preferences. */
class DisplayScaleSetting(val preferences: SharedPreferences) {
    fun setScale(scale: Float) {
        preferences.edit().putFloat("dralalio.launcher.key.DISPLAY_SCALE", scale).apply()
    }
}
