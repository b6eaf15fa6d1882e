package app.launcher

import android.os.VibrationEffect
import android.os.Vibrator

/** Plays test vibrations on the device's vibrator. */
class VibrationTestDialog(val vibrator: Vibrator) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Vibration test")
        scope.addPositiveButton("Vibrate", "") { _, _ -> vibrate(); Unit }
    }

    fun vibrate() {
        vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
