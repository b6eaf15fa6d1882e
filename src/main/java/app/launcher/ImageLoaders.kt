package app.launcher

import android.content.Context
import coil3.ImageLoader

/** The app's one image loader, built on first use by the application (its http fetcher with it). */
object ImageLoaders {
    private var loader: ImageLoader? = null

    @JvmStatic
    @Synchronized
    fun get(context: Context): ImageLoader =
        loader ?: (context.applicationContext as KoinHost).createComponent(context.applicationContext).also { loader = it }
}
