package app.launcher

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** Plays short haptic effects through the device's vibrator. */
class Haptics(context: Context) {
    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    /** An effect of the given composition primitive, set up by [block]. */
    fun createEffect(primitive: Int, block: Effect.() -> Unit): Effect = Effect(primitive).apply(block)

    /** Devices that cannot compose primitives get a short plain vibration instead. */
    fun perform(effect: Effect) {
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= 30 && vibrator.areAllPrimitivesSupported(effect.primitive)) {
            vibrator.vibrate(
                VibrationEffect.startComposition().addPrimitive(effect.primitive, effect.intensity).compose()
            )
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(20L, (effect.intensity * 255).toInt().coerceIn(1, 255)))
        }
    }

    class Effect(@JvmField val primitive: Int) {
        /** From 0 to 1. */
        var intensity = 1f
    }
}
