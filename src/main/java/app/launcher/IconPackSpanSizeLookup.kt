package app.launcher

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes of the icon-pack grid: for the home list (kind 0) icon items (bit 4 of their span
 * flags) take one cell and all other rows the full width; in the wallpaper collection (kind 1) the
 * wallpapers and category thumbnails take one cell, headings, cards and spacers the full width.
 */
class IconPackSpanSizeLookup(
    private val source: Any,
    private val layoutManager: GridLayoutManager,
    private val kind: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (kind != 0) {
            val row = (source as dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity).adapter.currentList.getOrNull(position)
            return if (row is WallpaperItem || row is SwipeEvent) 1 else layoutManager.spanCount
        }
        val item = (source as ItemListAdapter).items.getOrNull(position) ?: return 1
        return if (item.spanCount and 4 == 4) 1 else layoutManager.spanCount
    }
}
