package app.launcher

import coil3.ImageLoader
import coil3.Uri
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import java.net.URL
import okio.Buffer
import okio.FileSystem

/** The image loader's fetcher of http and https images. */
class ProvidedBinding(val networkClient: Function0<Any?>, val cacheStrategy: Function0<Any?>, mask: Int) :
    Fetcher.Factory<Uri> {

    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        if (data.scheme != "http" && data.scheme != "https") return null
        return object : Fetcher {
            override suspend fun fetch(): FetchResult {
                val bytes = URL(data.toString()).openStream().use { it.readBytes() }
                return SourceFetchResult(ImageSource(Buffer().write(bytes), FileSystem.SYSTEM), null, DataSource.NETWORK)
            }
        }
    }
}
