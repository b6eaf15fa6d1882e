package app.launcher

import android.content.SharedPreferences

/** The app's shared preferences, as the container hands them out. */
class AppPreferences(@JvmField val prefs: SharedPreferences)
