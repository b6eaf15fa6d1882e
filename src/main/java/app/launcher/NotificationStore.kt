package app.launcher

import android.content.Context

/** The notifications posted by the apps, for their badges and the home page. */
class NotificationStore(val context: Context)
