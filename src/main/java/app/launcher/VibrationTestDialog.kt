package app.launcher

import android.os.VibrationEffect
import android.os.Vibrator

/** The device's haptics (ActionDispatcher3 27: the vibrator primitives it supports), and a test vibration. */
class VibrationTestDialog(val vibrator: Vibrator) : SheetDialog {
    override fun build(scope: DialogScope) {
        ActionDispatcher3(27, vibrator).invoke(scope)
        scope.addPositiveButton("Vibrate", "") { _, _ -> vibrate(); Unit }
    }

    fun vibrate() {
        vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
