package app.launcher

import android.content.SharedPreferences

/** Whether the intro is shown on the next start. */
class IntroManager(private val preferences: SharedPreferences) {
    fun show(force: Boolean) {
        if (force || !preferences.getBoolean("dralalio.launcher.key.INTRO_SHOWN", false)) {
            preferences.edit().putBoolean("dralalio.launcher.key.INTRO_SHOWN", false).apply()
        }
    }
}
