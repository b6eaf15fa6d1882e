package app.launcher

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** Draws a drawable over a blurred, offset shadow of its own shape. */
class ShadowDrawable(
    drawable: Drawable,
    private val blurRadius: Int,
    private val offsetX: Int,
    private val offsetY: Int,
    private val shadowColor: Int,
) : DrawableWrapper(drawable) {
    override fun draw(canvas: Canvas) {
        val area = bounds
        val wrapped = drawable
        if (!area.isEmpty && wrapped != null) {
            val shape = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888)
            val shapeCanvas = Canvas(shape)
            shapeCanvas.translate(-area.left.toFloat(), -area.top.toFloat())
            wrapped.draw(shapeCanvas)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = shadowColor
            paint.maskFilter = BlurMaskFilter(blurRadius.toFloat(), BlurMaskFilter.Blur.NORMAL)
            canvas.drawBitmap(shape.extractAlpha(), (area.left + offsetX).toFloat(), (area.top + offsetY).toFloat(), paint)
        }
        super.draw(canvas)
    }
}
