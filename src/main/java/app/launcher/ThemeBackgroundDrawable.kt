package app.launcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

/** Fills the themes screen's background with its theme's background colour. */
class ThemeBackgroundDrawable(context: Context) : Drawable() {
    private val color: Int

    init {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorBackground, value, true)
        color = value.data
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(color)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
