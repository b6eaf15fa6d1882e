package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** Holds an item's own icon: it loads the drawable, or null when it has none. */
interface IconHolder {
    suspend fun loadDrawable(
        context: Context,
        appInfo: AppItemInfo,
        fallback: suspend () -> Drawable?,
        size: Int,
        round: Boolean,
    ): Drawable?
}
