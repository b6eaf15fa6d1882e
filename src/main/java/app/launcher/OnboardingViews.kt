package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Countries whose users are asked before analytics is turned on (the EEA, the UK and Switzerland). */
private val OPT_IN_REGIONS = setOf(
    "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU",
    "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH",
)

fun requiresAnalyticsOptIn(region: String?): Boolean = region != null && region.uppercase() in OPT_IN_REGIONS

/** The system's animator duration scale; 0 when animations are off. */
val Fragment.animationDurationScale: Float
    get() = Settings.Global.getFloat(requireContext().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

/** A short tick each time the view is pressed. */
fun View.addHapticFeedback(haptics: Haptics) {
    setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) haptics.perform(haptics.createEffect(1) { intensity = 0.5f })
        false
    }
}

/** Suspends until the running animation ends; returns at once when none runs. */
suspend fun LottieAnimationView.waitForCompletion() {
    if (!isAnimating) return
    suspendCancellableCoroutine { continuation ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
        addAnimatorListener(listener)
        continuation.invokeOnCancellation { removeAnimatorListener(listener) }
    }
}

/** A vertical gradient from clear to color, between the two fractions of the height, with rounded corners. */
fun gradientBackground(color: Int, cornerRadius: Float, verticalStartFraction: Float, verticalEndFraction: Float): Drawable =
    // The gradient GradientDrawable.setColors(colors, offsets) draws, which exists only from API 29.
    PaintDrawable().apply {
        setCornerRadius(cornerRadius)
        shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader = LinearGradient(0f, 0f, 0f, height.toFloat(),
                intArrayOf(Color.TRANSPARENT, color), floatArrayOf(verticalStartFraction, verticalEndFraction), Shader.TileMode.CLAMP)
        }
    }

/** Replaces the given relative compound drawables, keeping the others. */
fun TextView.updateCompoundDrawables(
    start: Drawable? = compoundDrawablesRelative[0],
    top: Drawable? = compoundDrawablesRelative[1],
    end: Drawable? = compoundDrawablesRelative[2],
    bottom: Drawable? = compoundDrawablesRelative[3],
) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
