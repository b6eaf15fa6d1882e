package app.launcher

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** Animates the theme list's changes, except on the centred item, which changes in place. */
class ThemeItemAnimator(private val currentPosition: () -> Int) : DefaultItemAnimator() {
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
    ): Boolean {
        if (newHolder.bindingAdapterPosition == currentPosition()) {
            dispatchChangeFinished(oldHolder, true)
            if (newHolder !== oldHolder) {
                dispatchChangeFinished(newHolder, false)
            }
            return false
        }
        return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
    }
}
