package app.launcher

import android.content.Context

/** Gives a version number for the given context. */
interface VersionProvider {
    fun getVersion(context: Context): Int
}
