package app.launcher

import android.content.SharedPreferences

/** The lock-screen options, stored in the app's preferences. */
class LockScreenSettings(val preferences: SharedPreferences)
