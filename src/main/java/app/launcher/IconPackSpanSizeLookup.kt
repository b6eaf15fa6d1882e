package app.launcher

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes of the icon-pack grid: for the home list (kind 0) icon items (bit 4 of their span
 * flags) take one cell and all other rows the full width; other grids give every item one cell.
 */
class IconPackSpanSizeLookup(
    private val source: Any,
    private val layoutManager: GridLayoutManager,
    private val kind: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (kind != 0) return 1
        val item = (source as ItemListAdapter).items.getOrNull(position) ?: return 1
        return if (item.spanCount and 4 == 4) 1 else layoutManager.spanCount
    }
}
