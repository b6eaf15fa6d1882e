package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import org.koin.java.KoinJavaComponent

/**
 * Loads one target of an icon pack: the drawable resource named `key` in the pack app's package
 * (as the pack's appfilter maps it); null when the pack is gone or has no such drawable. Blocking:
 * callers run it on Dispatchers.IO.
 */
class PackDrawableTask(private val host: IconPackHost, private val key: String) {
    fun process(): Drawable? {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        return try {
            val resources = context.packageManager.getResourcesForApplication(host.packageName)
            val id = resources.getIdentifier(key, "drawable", host.packageName)
            if (id == 0) null else resources.getDrawable(id, null)
        } catch (e: Exception) {
            null
        }
    }
}
