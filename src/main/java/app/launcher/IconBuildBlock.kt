package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Builds the preview icon of an Anycons style: the icon [iconRes] tinted with the colour [colorRes]. */
class IconBuildBlock(
    val source: PageSource,
    val option: AnyconsStyleOption,
    val context: Context,
    val iconRes: Int,
    val colorRes: Int,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Drawable? {
    override suspend fun invoke(scope: CoroutineScope): Drawable? {
        val drawable = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return null
        drawable.setTint(ContextCompat.getColor(context, colorRes))
        return drawable
    }
}
