package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil3.request.ImageRequest
import coil3.request.target
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads an image for a theme row: kind 20 a slider row's icon, which the item keeps; other kinds a
 * wallpaper's thumbnail into the row's image.
 */
class CoroutineBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(item: SliderItem, adapter: SliderItemAdapter, view: ImageView, completion: Continuation<Any?>?, kind: Int) :
        this(kind, item, adapter, view)

    constructor(context: Context, info: WallpaperInfo, adapter: Any?, holder: ThemeViewHolder, completion: Continuation<Any?>?, kind: Int) :
        this(kind, context, info, holder)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 20) {
            val item = first as SliderItem
            val view = third as ImageView
            val image = item.icon.invoke(second, view.context) as Drawable?
            item.image = image
            item.hasImage = true
            view.setImageDrawable(image)
        } else {
            val context = first as Context
            val holder = third as ThemeViewHolder
            val request = ImageRequest.Builder(context).data((second as WallpaperInfo).location).target(holder.icon).build()
            ImageLoaders.get(context).execute(request)
        }
    }
}
