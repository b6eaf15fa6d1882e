package app.launcher

import android.content.Context

/** The launchable apps, loaded while the home screen starts. */
class AppListStore(val context: Context)
