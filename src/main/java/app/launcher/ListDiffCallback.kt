package app.launcher

import androidx.recyclerview.widget.DiffUtil

/** Compares two item lists by id, and by equality for contents. */
class ListDiffCallback<T : ViewType>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    @JvmField val detectMoves: Boolean,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
