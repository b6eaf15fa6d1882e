package app.launcher

import android.content.SharedPreferences

/** Whether the intro (the first start screen) is shown on home's next start: HomeActivity reads the flag and sets it once shown. */
class IntroManager(private val preferences: SharedPreferences) {
    fun show(force: Boolean) {
        if (force || !preferences.getBoolean("dralalio.launcher.key.INTRO_SHOWN", false)) {
            preferences.edit().putBoolean("dralalio.launcher.key.INTRO_SHOWN", false).apply()
        }
    }
}
