package app.launcher

import android.content.SharedPreferences

/** Switches the launcher's layout mode; the mode number is kept in preferences. */
class ModeSwitcher(private val preferences: SharedPreferences) {
    fun switchTo(mode: Int) {
        preferences.edit().putInt("dralalio.launcher.key.LAYOUT_MODE", mode).apply()
    }
}
