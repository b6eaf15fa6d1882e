package app.launcher

import android.content.Context

/** Clears the app's cache directories. */
class CacheManager(private val context: Context) {
    fun clearCaches(includeExternal: Boolean) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        if (includeExternal) {
            context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
