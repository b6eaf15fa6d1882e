package app.launcher

import android.graphics.drawable.Drawable

/** An icon to draw: the drawable, its tint, its rotation in degrees and an optional badge. */
class IconSpec(
    @JvmField val drawable: Drawable?,
    @JvmField val tint: Int,
    @JvmField val rotation: Float,
    @JvmField val badge: Drawable?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
)
