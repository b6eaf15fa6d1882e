package app.launcher

import android.content.Context

/** The installed apps; [listeners] are told when they change. */
class AppsRepositoryImpl(val context: Context) {
    val listeners = ArrayList<Any>()
}
