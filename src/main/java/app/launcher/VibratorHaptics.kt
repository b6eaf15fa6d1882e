package app.launcher

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View

/** A haptic effect played on behalf of a view. */
fun interface HapticEffect {
    fun perform(target: View?)
}

/** One haptic feedback constant of HapticFeedbackConstants (22 toggle off, 26 segment tick). */
class HapticComposition(@JvmField val feedbackConstant: Int)

/** A screen's haptics: view haptic feedback, and vibrator primitives where the device has them. */
class VibratorHaptics(private val vibrator: Vibrator) {
    fun tick(target: View?) {
        target?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }

    /** The feedback of composition, played with the HapticFeedbackConstants flags (3 ignores both settings). */
    fun compose(flags: Int, composition: HapticComposition): HapticEffect =
        HapticEffect { it?.performHapticFeedback(composition.feedbackConstant, flags) }

    /** A vibrator primitive at scale; nothing on a device that can't play it. */
    fun primitive(primitiveId: Int, scale: Float): HapticEffect = HapticEffect {
        if (Build.VERSION.SDK_INT >= 30 && vibrator.areAllPrimitivesSupported(primitiveId)) {
            vibrator.vibrate(VibrationEffect.startComposition().addPrimitive(primitiveId, scale).compose())
        }
    }

    companion object {
        /** Fills sheet with the vibrator primitives this device supports. */
        @JvmStatic
        fun populateSheet(vibrator: Vibrator, sheet: SheetBuilder) {
            sheet.setTitle("Haptics")
            val names = arrayOf("click", "thud", "spin", "quick rise", "slow rise", "quick fall", "tick", "low tick")
            val supported = StringBuilder()
            for (id in 1..8) {
                val yes = Build.VERSION.SDK_INT >= 30 && vibrator.areAllPrimitivesSupported(id)
                supported.append(names[id - 1]).append(if (yes) ": yes\n" else ": no\n")
            }
            sheet.setMessage(supported.trimEnd(), null)
        }
    }
}
