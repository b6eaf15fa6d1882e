package app.launcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A 5 by 5 mirrored block pattern drawn from a seed, so that the same seed always looks the same
 * and different ids are told apart at a glance.
 */
class HashPattern(context: Context, private val seed: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Hue from the seed, fully saturated, mid lightness.
        color = HslColor(((seed ushr 8) and 0xffff) % 360f, 0.6f, 0.5f).toColor()
    }

    override fun draw(canvas: Canvas) {
        val cell = minOf(bounds.width(), bounds.height()) / 5f
        for (row in 0 until 5) {
            for (col in 0 until 3) {
                // Each of the 15 left-half cells takes one bit of the seed; the right half mirrors it.
                if ((seed shr (row * 3 + col)) and 1 == 0) continue
                for (c in setOf(col, 4 - col)) {
                    canvas.drawRect(bounds.left + c * cell, bounds.top + row * cell,
                        bounds.left + (c + 1) * cell, bounds.top + (row + 1) * cell, paint)
                }
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
