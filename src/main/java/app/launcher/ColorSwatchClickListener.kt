package app.launcher

import android.view.View
import android.widget.ImageView
import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

/**
 * A swatch of the theme colour grid was tapped: its colour becomes the selected one, every swatch
 * (keyed by colour in [swatches]) is drawn anew so only the picked one has the ring, the grid's
 * host is told, and [onPicked] (a suspending function of host and colour) runs on the main thread.
 */
class ColorSwatchClickListener(
    private val host: ColorSelectionHost,
    private val color: Int,
    private val swatchViews: ArrayList<*>,
    private val selected: Ref.IntRef,
    private val swatches: LinkedHashMap<*, *>,
    private val currentColor: Int,
    private val onPicked: IconItem?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (selected.element == color) return
        selected.element = color
        for ((key, image) in swatches) {
            (image as ImageView).setImageDrawable(ThemeColorGrid.createSwatch(currentColor, selected, key as Int))
        }
        host.onColorSelected(color)
        val picked = onPicked ?: return
        @Suppress("UNCHECKED_CAST")
        suspend { (picked as suspend (Any?, Any?) -> Any?).invoke(host, color) }
            .startCoroutine(Continuation(Dispatchers.Main.immediate) {})
    }
}
