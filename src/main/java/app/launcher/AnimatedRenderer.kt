package app.launcher

import dralalio.launcher.ui.RubberBandLayout

/**
 * Moves a RubberBandLayout's children: `animate(axis) { offset(f) }` collects a move along one axis
 * (1 = x, 2 = y), and `applyTo(layout)` animates the children
 * by that fraction of the layout's size. Moves add to where the children are, so an offset followed
 * by its negation ends where it began (LayoutBounceAnimation's bounce).
 */
open class AnimatedRenderer {
    fun animate(axis: Int, block: LayoutMove.() -> Unit): LayoutMove = LayoutMove(axis).apply(block)
}

/** One move of a RubberBandLayout's children along [axis], as a fraction of the layout's size. */
class LayoutMove(val axis: Int) {
    var fraction = 0f
        private set

    fun offset(delta: Float) {
        fraction += delta
    }

    fun applyTo(layout: RubberBandLayout) {
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i).animate()
            if (axis == 1) {
                child.translationXBy(fraction * layout.width)
            } else {
                child.translationYBy(fraction * layout.height)
            }
        }
    }
}
