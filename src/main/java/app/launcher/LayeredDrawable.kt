package app.launcher

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/** An icon drawn with a second drawable over it. */
class LayeredDrawable(base: Drawable?, overlay: Drawable?) : LayerDrawable(arrayOf(base, overlay))
