package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** Holds the factory of the overlays laid over launcher icons; the factory is made on first use. */
class IconHost(val iconFactory: Lazy<OverlayFactory>) {

    /** Makes overlays from one drawable resource, tinted with the foreground color. */
    class OverlayFactory(private val overlayRes: Int) {
        fun createOverlay(context: Context, foregroundColor: Int): Drawable? =
            context.getDrawable(overlayRes)?.mutate()?.apply { setTint(foregroundColor) }
    }
}
