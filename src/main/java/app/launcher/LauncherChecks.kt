package app.launcher

import android.content.SharedPreferences

object LauncherChecks {
    /** Whether the user has set this app as the default home app: its default trial has started. */
    @JvmStatic
    fun isDefaultLauncher(preferences: SharedPreferences): Boolean =
        preferences.getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) != 0L
}
