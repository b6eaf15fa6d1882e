package app.launcher

import android.content.Context
import coil3.ImageLoader

/** The app's one image loader: the application's own (with its http fetcher), built on first use. */
object ImageLoaders {
    private var loader: ImageLoader? = null

    @JvmStatic
    @Synchronized
    fun get(context: Context): ImageLoader =
        loader ?: (context.applicationContext as KoinHost).createComponent(context.applicationContext).also { loader = it }
}
