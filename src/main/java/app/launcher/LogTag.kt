package app.launcher

import androidx.work.Logger

/** The log tag for name, with WorkManager's prefix. */
fun logTag(name: String): String = Logger.tagWithPrefix(name)
