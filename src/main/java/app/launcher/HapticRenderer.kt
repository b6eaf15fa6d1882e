package app.launcher

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

/** Plays composed vibrations, or a view's plain haptic feedback where the vibrator can't compose. */
open class HapticRenderer(context: Context) : FeedbackRenderer {
    @JvmField
    val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    /** A composed vibration; fallback is the HapticFeedbackConstants value played without one. */
    inner class Effect(private val effect: VibrationEffect?, private val fallback: Int) {
        fun play(view: View) {
            if (effect != null) vibrator?.vibrate(effect) else view.performHapticFeedback(fallback)
        }
    }

    fun compose(fallback: Int, build: (VibrationEffect.Composition) -> Unit): Effect {
        // Composed vibrations exist from API 30; below it the view's plain feedback plays.
        if (Build.VERSION.SDK_INT < 30) return Effect(null, fallback)
        val composition = VibrationEffect.startComposition()
        build(composition)
        val supported = vibrator?.hasVibrator() == true
        return Effect(if (supported) composition.compose() else null, fallback)
    }

    /** A view's plain haptic feedback of the given kind (the same as ViewRenderer's). */
    override fun invoke(kind: Int, amount: Function0<Float>): Function1<View, Unit> = { view -> view.performHapticFeedback(kind) }
}
