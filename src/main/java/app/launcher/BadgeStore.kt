package app.launcher

import android.content.Context

/** The notification badges shown on app icons. */
class BadgeStore(val context: Context)
