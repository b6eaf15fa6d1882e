package app.launcher

import android.view.ViewGroup
import android.widget.FrameLayout

/** Makes the row holders of an item list: a plain row that each item fills in its onBind. */
object ViewHolderFactory {
    @JvmStatic
    fun create(viewType: Int, parent: ViewGroup, listener: ItemMoveListener, host: TileHost): Item {
        val row = FrameLayout(parent.context)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(listener, row, true)
    }
}
