package app.launcher

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageResult

/** Fetches an artist's images through the app's image loader. */
object ArtistFetchers {
    fun fetcherFor(context: Context): Fetcher = Fetcher(ImageLoaders.get(context))

    class Fetcher(private val loader: ImageLoader) {
        suspend fun fetch(request: coil3.request.ImageRequest): ImageResult = loader.execute(request)
    }
}
