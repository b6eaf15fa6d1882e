package app.launcher

import android.content.SharedPreferences

/** Whether the home screen plays the close-app animation: unless the toggle_close_animation command blocks it. */
class CloseAppAnimationSettings(private val preferences: SharedPreferences) {
    val enabled: Boolean
        get() = !preferences.getBoolean("dralalio.launcher.key.BLOCK_APP_CLOSE_ANIMATION", false)
}
