package app.launcher

import android.content.Context

/** The app's network client: the calls it makes go through [callFactory]. */
class NetworkClient(@JvmField val context: Context, @JvmField val callFactory: CallFactory)
