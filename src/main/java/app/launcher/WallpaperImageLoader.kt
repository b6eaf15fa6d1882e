package app.launcher

import android.content.Context
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.allowHardware

/** Loads a wallpaper's image through the app's image loader; [kind] is the caller's tag. */
object WallpaperImageLoader {
    suspend fun load(context: Context, source: LoadableImage, kind: Int, allowHardware: Boolean): ImageResult {
        val request = ImageRequest.Builder(context)
            .data(source.data)
            .allowHardware(allowHardware)
            .build()
        return ImageLoaders.get(context).execute(request)
    }
}
