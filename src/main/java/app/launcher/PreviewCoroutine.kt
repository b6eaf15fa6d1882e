/*
 * Shows the given event icons one at a time in a single icon view and label, running a scene
 * transition before each one appears and another before it is hidden. The loop never ends, so the
 * coroutine stops only when it is cancelled.
 */
package app.launcher

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.delay

private class PreviewCoroutine(private val scene: ViewGroup, private val icon: ImageView, private val label: TextView, private val context: ContextThemeWrapper) {
    suspend operator fun invoke(icons: List<EventIcon>) {
        var iconIndex = 0

        delay(800)

        // Shows each icon in turn for 1.6s, with 0.8s hidden in between, forever
        while (true) {
            // The counter only grows, so the remainder wraps back to the first icon after the last
            // one. An empty list makes this remainder throw.
            val iconEvent = icons[iconIndex % icons.size]

            SceneHelper.transition(scene, VisibilityTransition.To)

            icon.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
            icon.setImageDrawable(iconEvent.drawable(context))
            label.text = iconEvent.label

            delay(1600)

            SceneHelper.transition(scene, VisibilityTransition.Back)

            icon.visibility = View.INVISIBLE
            label.visibility = View.INVISIBLE

            iconIndex++

            delay(800)
        }
    }
}
