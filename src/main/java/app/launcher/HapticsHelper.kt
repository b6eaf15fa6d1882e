package app.launcher

import android.content.Context
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.ViewGroup

/** Haptic feedback support of the device; a detected answer is kept for later asks. */
class HapticsHelper(context: Context) {
    val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)?.takeIf { it.hasVibrator() }
    private var supported: Boolean? = null

    fun isSupported(): Boolean? = supported

    /** Tries a haptic feedback on the group; true when the view performed it. */
    fun detectSupport(group: ViewGroup): Boolean {
        val result = group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        supported = result
        return result
    }
}
