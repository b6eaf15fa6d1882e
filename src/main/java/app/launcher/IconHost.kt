package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** Holds the factory of the overlays laid over launcher icons; the factory is made on first use. */
class IconHost(val iconFactory: Lazy<OverlayFactory>) {
    /**
     * The icon loader that draws drawables as launcher icons (IconLoader2), from the container
     * when the host is made; null when the container has not started.
     */
    @JvmField
    val iconLoader: Any? = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<IconLoader2>()

    /** Makes overlays from one drawable resource, tinted with the foreground color. */
    class OverlayFactory(private val overlayRes: Int) {
        fun createOverlay(context: Context, foregroundColor: Int): Drawable? =
            context.getDrawable(overlayRes)?.mutate()?.apply { setTint(foregroundColor) }
    }
}
