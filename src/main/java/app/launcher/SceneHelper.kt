package app.launcher

import android.transition.Fade
import android.transition.TransitionManager
import android.view.ViewGroup

/** Which way a scene's views change visibility: [To] shows them, [Back] hides them again. */
enum class VisibilityTransition { To, Back }

/** Animates the next visibility change of a scene's views. */
object SceneHelper {
    /** Fades the views of [scene] in ([VisibilityTransition.To]) or out ([VisibilityTransition.Back]) on their next change. */
    @JvmStatic
    fun transition(scene: ViewGroup, direction: VisibilityTransition) {
        val mode = if (direction == VisibilityTransition.To) Fade.IN else Fade.OUT
        TransitionManager.beginDelayedTransition(scene, Fade(mode))
    }
}
