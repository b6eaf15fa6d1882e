package app.launcher

import android.content.SharedPreferences

/** Switches home's dark background mode (1 light, 2 dark, 3 after the wallpaper), which the theme manager applies. */
class ModeSwitcher(private val preferences: SharedPreferences) {
    fun switchTo(mode: Int) {
        preferences.edit().putInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", mode).apply()
    }
}
