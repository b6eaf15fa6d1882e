package app.launcher

import android.content.Context

/** The apps' pinned and dynamic shortcuts. */
class ShortcutStore(val context: Context)
