package app.launcher

import android.content.SharedPreferences

/** The upgrade to this version (task 8): runs the migrations, then stores the version reached. */
class UpgradeTask(@JvmField val preferences: SharedPreferences)
