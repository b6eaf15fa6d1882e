package app.launcher

import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The introduction video screen. Each event name of the video's timeline (captions in and out,
 * haptics, terms) goes to ActionDispatcher3 body 25 with this fragment.
 */
class IntroVideoFragment : Fragment() {
    val scope: CoroutineScope
        get() = lifecycleScope

    /** The caption under the video and the view the haptics play from; set with the screen's views. */
    var caption: TextView? = null
    var hapticsTarget: View? = null

    /** The terms shown under the video once its "terms_in" event comes. */
    var terms: View? = null

    private val vibratorHaptics by lazy { VibratorHaptics(requireContext().getSystemService(Vibrator::class.java)) }

    fun haptics(): VibratorHaptics = vibratorHaptics

    val spinEffect: Lazy<HapticEffect> = lazy { haptics().primitive(VibrationEffect.Composition.PRIMITIVE_SPIN, 1f) }

    fun onVideoEvent(name: String) {
        ActionDispatcher3(25, this).invoke(name)
    }
}
