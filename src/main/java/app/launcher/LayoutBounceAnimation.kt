/*
 * Shifts the layout's renderer by fraction, waits 160 ms, then applies the opposite offset so the
 * two moves cancel; the renderer must be an AnimatedRenderer or the cast throws.
 */
package app.launcher

import dralalio.launcher.ui.RubberBandLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LayoutBounceAnimation(
    val layout: RubberBandLayout,
    val fraction: Float) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        (layout.renderer as AnimatedRenderer).animate(2) {
            offset(+fraction)
        }.applyTo(layout)

        // The pause lets the first offset show before it is undone.
        delay(160L)

        (layout.renderer as AnimatedRenderer).animate(2) {
            offset(-fraction)
        }.applyTo(layout)
    }
}
