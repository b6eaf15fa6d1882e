package app.launcher

import android.content.Context

/** Enqueues the app's background work. */
class WorkScheduler(val context: Context)
