package app.launcher

import android.content.Context
import coil3.request.crossfade
import coil3.target.Target

/** An image to load: where from, the keys it is cached under and the target that shows it. */
class ImageRequest(val context: Context) {
    var url: String? = null
    var memoryKey: String? = null
    var diskKey: String? = null
    var target: Target? = null
    var crossfade: Boolean = false

    fun build(): coil3.request.ImageRequest {
        val builder = coil3.request.ImageRequest.Builder(context)
            .data(url)
            .memoryCacheKey(memoryKey)
            .diskCacheKey(diskKey)
            .crossfade(crossfade)
        target?.let { builder.target(it) }
        return builder.build()
    }
}
