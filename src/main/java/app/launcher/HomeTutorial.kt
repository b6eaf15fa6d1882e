package app.launcher

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * The home-screen tutorial overlay: LauncherSuspendLambda2 kind 5 loads its content, follows its
 * owner's lifecycle, registers its gesture and then adds [tutorialView] over the activity, taking
 * the touches first while it is shown.
 */
class HomeTutorial(
    val activity: Host,
    val owner: LifecycleOwner,
    val gestures: Any?,
    val inputHub: InputHub,
    val tutorialView: TutorialView,
) : TouchInterceptor {
    var content: TutorialContent? = null
    var step: Int = 0
    var progress: Float = 0.0f

    /** The activity the tutorial is shown over. */
    interface Host {
        val rootLayout: ViewGroup
        val overlayController: OverlayController
    }

    /** The overlay keeps the touches while a step is shown. */
    override fun onInterceptTouch(event: MotionEvent): Boolean = step != 0

    /** Takes the tutorial off the screen and stops taking touches. */
    fun dismiss() {
        inputHub.interceptors.remove(this)
        activity.overlayController.touchInterceptors.remove(this)
        activity.rootLayout.removeView(tutorialView)
        step = 0
    }

    companion object {
        /** Shows a step at a progress; bit 4 of defaults keeps the current progress. */
        fun showStep(tutorial: HomeTutorial, step: Int, progress: Float, defaults: Int) {
            tutorial.step = step
            if ((defaults and 4) == 0) {
                tutorial.progress = progress
            }
            tutorial.tutorialView.invalidate()
        }
    }
}
