package app.launcher

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/** An icon drawn in the foreground colour on a round background of the background colour. */
class TintedIconDrawable(
    private val icon: Drawable?,
    backgroundColor: Int,
    private val foregroundColor: Int,
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }

    /** The share of the bounds the icon takes: half, unless the IconColors form gives it. */
    private var iconScale = 0.5f

    /** Whether the icon is drawn in the foreground colour (else in its own colours). */
    private var tinted = true

    /**
     * The icon on a circle of colors.background, taking scale of the bounds, drawn in colors.tint;
     * without a circle (a transparent background) the icon keeps its own colours (a
     * folder's icon is tinted with the folder's colour before it is wrapped).
     */
    constructor(icon: Drawable?, colors: IconColors, scale: Float) : this(icon, colors.background, colors.tint) {
        iconScale = scale
        tinted = android.graphics.Color.alpha(colors.background) != 0
    }

    /**
     * A generic icon on a circle of the colour, drawn black on a light colour and white on a dark
     * one. scale and options are the Java callers' defaulted arguments (defaults is their mask).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(icon: Drawable?, color: ColorSpec, scale: Float, options: Any?, defaults: Int) : this(
        icon,
        color.value,
        if (androidx.core.graphics.ColorUtils.calculateLuminance(color.value or -0x1000000) > 0.5) -0x1000000 else -0x1,
    )

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), minOf(b.width(), b.height()) / 2f, paint)
        icon?.let {
            val inset = (minOf(b.width(), b.height()) * (1f - iconScale) / 2f).toInt()
            it.setBounds(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
            if (tinted) it.colorFilter = PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
            it.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
