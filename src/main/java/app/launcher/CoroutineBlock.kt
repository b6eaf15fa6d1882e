package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil3.asDrawable
import coil3.request.ImageRequest
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads an image for a list row off the binding call: kind 20 a slider row's icon, kind 28 a
 * wallpaper row's thumbnail.
 */
class CoroutineBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(item: SliderItem, adapter: SliderItemAdapter, view: ImageView, completion: Continuation<*>?, kind: Int) :
        this(kind, item, adapter, view, null)

    constructor(context: Context, info: WallpaperInfo, adapter: WallpaperAdapter, holder: ThemeViewHolder, completion: Continuation<*>?, kind: Int) :
        this(kind, context, info, adapter, holder)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 20) {
            val item = first as SliderItem
            val view = third as ImageView
            // The loaded icon is kept on the item, so a rebind shows it without loading again.
            val image = item.icon.invoke(second, view.context) as Drawable?
            item.image = image
            item.hasImage = true
            view.setImageDrawable(image)
        } else {
            val context = first as Context
            val request = ImageRequest.Builder(context).data((second as WallpaperInfo).location).build()
            val image = ImageLoaders.get(context).execute(request).image
            (fourth as ThemeViewHolder).icon.setImageDrawable(image?.asDrawable(context.resources))
        }
    }
}
