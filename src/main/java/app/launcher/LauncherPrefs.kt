package app.launcher

import android.content.SharedPreferences

/** The launcher's own preferences. */
class LauncherPrefs(val preferences: SharedPreferences)
