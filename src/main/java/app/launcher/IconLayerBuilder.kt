package app.launcher

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** Builds a haptic effect from vibration primitives, leaving out those the vibrator can't play. */
class IconLayerBuilder(private val vibrator: Vibrator) {
    val composition: VibrationEffect.Composition? =
        if (Build.VERSION.SDK_INT >= 30) VibrationEffect.startComposition() else null

    fun addPrimitiveIfAllowed(scale: Float, primitiveId: Int, delay: Int) {
        if (Build.VERSION.SDK_INT >= 30 && vibrator.areAllPrimitivesSupported(primitiveId)) {
            composition?.addPrimitive(primitiveId, scale, delay)
        }
    }
}
