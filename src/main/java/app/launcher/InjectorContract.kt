package app.launcher

import android.content.Context

/** What the icon shape manager takes from the container: the app context. */
class InjectorContract(@JvmField val context: Context)
