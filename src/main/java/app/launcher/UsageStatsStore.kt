package app.launcher

import android.content.Context

/** The apps' usage times. */
class UsageStatsStore(val context: Context)
