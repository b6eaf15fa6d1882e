package app.launcher

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.ceil

/**
 * A card's background: a rectangle of color with corners of radius; shadowSize is the room kept
 * for the shadow when compat padding is on.
 */
class CardDrawable(color: Int, @JvmField var radius: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).also { it.color = color }
    private val rect = RectF()

    @JvmField var compatPadding = false
    @JvmField var preventCornerOverlap = false
    @JvmField var shadowSize = 0f

    /** Lays the rectangle out in bounds, the drawable's own when null. */
    fun setRadiusInternal(bounds: Rect?) {
        rect.set(bounds ?: getBounds())
        if (compatPadding) rect.inset(ceil(CardMath.calculateHorizontalPadding(radius, shadowSize, preventCornerOverlap)), ceil(CardMath.calculateVerticalPadding(radius, shadowSize, preventCornerOverlap)))
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        setRadiusInternal(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint)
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
