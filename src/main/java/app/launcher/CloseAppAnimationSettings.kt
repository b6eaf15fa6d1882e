package app.launcher

import android.content.SharedPreferences

/** Whether the home screen plays the close-app animation. */
class CloseAppAnimationSettings(private val preferences: SharedPreferences) {
    val enabled: Boolean
        get() = preferences.getBoolean("dralalio.launcher.key.CLOSE_APP_ANIMATION", true)
}
