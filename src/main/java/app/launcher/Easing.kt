package app.launcher

import android.graphics.Path
import android.view.animation.PathInterpolator

/** Material motion easing curves. */
object Easing {
    /** Emphasized easing: a quick start that settles slowly. */
    @JvmField
    val emphasized = PathInterpolator(Path().apply {
        moveTo(0f, 0f)
        cubicTo(0.05f, 0f, 0.133333f, 0.06f, 0.166666f, 0.4f)
        cubicTo(0.208333f, 0.82f, 0.25f, 1f, 1f, 1f)
    })
}
