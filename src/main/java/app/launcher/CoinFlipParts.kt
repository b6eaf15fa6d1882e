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
