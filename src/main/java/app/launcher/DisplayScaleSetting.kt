package app.launcher

import android.content.SharedPreferences

/** The scale the launcher's text is drawn at (a theme's scale), kept where FontManager reads its main font scale. */
class DisplayScaleSetting(val preferences: SharedPreferences) {
    fun setScale(scale: Float) {
        preferences.edit().putFloat("dralalio.launcher.key.FONT_SCALE", scale).apply()
    }
}
