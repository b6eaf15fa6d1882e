package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import dralalio.launcher.theming.ColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.abs

/** Told when a coin flip starts and when the coin lands. */
interface CallbackHolder {
    suspend fun onFlipStarted()
    suspend fun onFlipLanded()
}

object AnimatorSettings {
    /** The system's animator duration scale, as the animators apply it. */
    @JvmStatic
    val durationScale: Float
        get() = ValueAnimator.getDurationScale()
}

/** The coin's colors: its face and the text drawn on it. */
class CoinColors(@JvmField val color: Int, @JvmField val onColor: Int) {
    companion object {
        /** The coin takes the palette's accent, and black or white text against it. */
        @JvmStatic
        fun resolve(renderSpec: RenderSpec, palette: ColorPalette, context: Context): CoinColors {
            val color = palette.accent
            val onColor = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
            return CoinColors(color, onColor)
        }
    }
}

/**
 * A coin thrown up at [velocity] (px/s) and pulled back by [gravity] (px/s²), with time slowed by
 * [timeScale]; the position is its height above the start, and the animation ends when it lands.
 */
class CoinPhysicsAnimation(velocity: Float, private val gravity: Float, private val timeScale: Float) {
    private val speed = abs(velocity)
    private val animator = TimeAnimator()
    private val listeners = ArrayList<(Float) -> Unit>()
    private var ended = false
    private val endActions = ArrayList<() -> Unit>()

    init {
        animator.setTimeListener { _, totalTime, _ ->
            val t = totalTime / 1000f / timeScale
            var position = speed * t - gravity * t * t / 2
            if (t > 0f && position <= 0f) {
                position = 0f
                animator.end()
            }
            listeners.forEach { it(position) }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ended = true
                endActions.forEach { it() }
            }
        })
    }

    fun addUpdateListener(listener: (Float) -> Unit) {
        listeners.add(listener)
    }

    fun start() = animator.start()

    /** Waits until the coin has landed; cancelling the wait stops the coin. */
    suspend fun awaitEnd() {
        if (ended) return
        suspendCancellableCoroutine<Unit> { continuation ->
            endActions.add { if (continuation.isActive) continuation.resume(Unit) }
            continuation.invokeOnCancellation { animator.cancel() }
        }
    }
}

object CoinRipple {
    /** A ring that grows from the landed coin to [maxSize] px across and fades over [duration] ms. */
    @JvmStatic
    fun start(scope: CoroutineScope, view: View, maxSize: Number, duration: Long) {
        val parent = view.parent as? ViewGroup ?: return
        val ring = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke((2 * view.resources.displayMetrics.density).toInt(), ThemeColors.resolveColor(view.context, dralalio.launcher.R.attr.onWallpaperColor))
        }
        val centerX = (view.left + view.right) / 2
        val centerY = (view.top + view.bottom) / 2
        parent.overlay.add(ring)
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                val fraction = it.animatedValue as Float
                val radius = (maxSize.toFloat() * fraction / 2).toInt()
                ring.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
                ring.alpha = ((1f - fraction) * 255).toInt()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    parent.overlay.remove(ring)
                }
            })
            start()
        }
    }
}

/** A dimension resource in whole pixels. */
fun Context.dimen(res: Int): Int = resources.getDimensionPixelSize(res)

/** Waits until the animator ends; cancelling the wait cancels the animator. */
suspend fun Animator.await() {
    if (!isStarted && !isRunning) return
    suspendCancellableCoroutine<Unit> { continuation ->
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
        continuation.invokeOnCancellation { cancel() }
    }
}

/**
 * While the coin is in the air its two faces take turns on the button, starting with a random one,
 * until the caller cancels this (the face shown then is the flip's result). Heads is a disc in the
 * coin colour with a dot, tails the same disc with a ring, in the colour drawn on the coin. The
 * turn time (120 ms) is chosen; the faces carry no text, so the font source and the preferences
 * the call passes are not read.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun cycleCoinFaces(
    preferences: android.content.SharedPreferences,
    color: Int,
    fontSource: FontSource,
    button: com.google.android.material.floatingactionbutton.FloatingActionButton,
) {
    val onColor = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
    val faces = listOf(CoinFace(color, onColor, heads = true), CoinFace(color, onColor, heads = false))
    var index = if (kotlin.random.Random.nextBoolean()) 0 else 1
    while (true) {
        button.setImageDrawable(faces[index])
        index = 1 - index
        kotlinx.coroutines.delay(120L)
    }
}

/** One face of the coin: a disc in the coin colour with a dot (heads) or a ring (tails). */
private class CoinFace(private val color: Int, private val onColor: Int, private val heads: Boolean) :
    android.graphics.drawable.Drawable() {
    private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    private var drawAlpha = 255

    override fun draw(canvas: android.graphics.Canvas) {
        val r = bounds
        val cx = r.exactCenterX()
        val cy = r.exactCenterY()
        val radius = minOf(r.width(), r.height()) / 2f
        paint.style = android.graphics.Paint.Style.FILL
        paint.color = ColorUtils.setAlphaComponent(color, Color.alpha(color) * drawAlpha / 255)
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = ColorUtils.setAlphaComponent(onColor, Color.alpha(onColor) * drawAlpha / 255)
        if (heads) {
            canvas.drawCircle(cx, cy, radius / 3f, paint)
        } else {
            paint.style = android.graphics.Paint.Style.STROKE
            paint.strokeWidth = radius / 8f
            canvas.drawCircle(cx, cy, radius * 0.6f, paint)
        }
    }

    override fun getIntrinsicWidth() = 96

    override fun getIntrinsicHeight() = 96

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = android.graphics.PixelFormat.TRANSLUCENT
}
