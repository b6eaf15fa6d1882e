package app.launcher

import android.content.Context
import coil3.ImageLoader

/** The app's one image loader, built on first use from the application context. */
object ImageLoaders {
    private var loader: ImageLoader? = null

    @JvmStatic
    @Synchronized
    fun get(context: Context): ImageLoader =
        loader ?: ImageLoader.Builder(context.applicationContext).build().also { loader = it }
}
