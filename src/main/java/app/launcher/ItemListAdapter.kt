/*
 * Adapts a RecyclerView list of ViewType items: holders come from ViewHolderFactory, and binding
 * delegates to each item's updateVisibility or to partial payload updates. Click, long-click,
 * action and drag callbacks all resolve a holder's adapter position into the shared items list and
 * then select, collapse, move or briefly remove an item. A new list is diffed against a snapshot
 * of items on Dispatchers.Default by updateItems, and the result is then applied through
 * applyDiffResult with that same new list.
 */
package app.launcher

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DiffUtil.DiffResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemListAdapter(
    val host: HostState,
    val iconLoader: ExpandHelper,
    val dataSource: ItemDataSource,
    @JvmField val selectionState: SelectionState,
    val holderFactory: TileHost
) : BaseListAdapter(), ItemActionListener, ItemMoveListener {

    /**
     * Only ever replaced by assignment; onItemAction compares references to tell whether a newer
     * list arrived.
     */
    var items: List<ViewType> = emptyList()

    init {
        attach()
    }

    override fun getItemId(position: Int): Long = items[position].id

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemCount(): Int = items.size

    override fun verifyHost() {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item =
        ViewHolderFactory.create(viewType, parent, this, holderFactory)

    override fun onBindViewHolder(holder: Item, position: Int) {
        val vh = holder as BaseViewHolder
        items[position].updateVisibility(vh)
    }

    /**
     * Payload 1 copies checked into the checkbox, 2 rebinds visibility and 3 runs the registry
     * click; an item of the wrong type skips that payload, and an empty payload list means a full
     * rebind.
     */
    override fun onBindViewHolder(holder: Item, position: Int, payloads: List<Any>) {
        val vh = holder as BaseViewHolder
        if (payloads.isEmpty()) {
            items[position].updateVisibility(vh)
            return
        }

        val item = items[position]
        for (payload in payloads) {
            when (payload) {
                1 -> (item as? CheckableType)?.let {
                    (vh as CheckableViewHolder).checkBox.isChecked = it.checked
                }
                2 -> (item as? BindableType)?.updateVisibility(vh)
                3 -> (item as? ActionType)?.let {
                    it.registry.onClick(vh as ActionViewHolder)
                }
            }
        }
    }

    override fun onViewRecycled(holder: Item) {
        (holder as BaseViewHolder).itemView.clearAnimation()
    }

    override fun attachLongClick(vh: BaseViewHolder, itemRoot: View) {
        // The listener returns true on every branch, so the long press is consumed even for
        // unbound (-1) or disabled items.
        itemRoot.setOnLongClickListener {
            val position = vh.adapterPosition
            if (!vh.canExpand()) {
                collapseItem(position)
                true
            } else if (position == -1 || !items[position].isEnabled) {
                true
            } else {
                selectItem(position)
                true
            }
        }
    }

    override fun clickState(): SelectionState = selectionState

    override fun attachClick(vh: BaseViewHolder, itemRoot: View) {
        itemRoot.setOnClickListener { handleClick(vh, it) }
    }

    override fun onItemAction(vh: BaseViewHolder, endIdx: Int): Boolean {
        val pos = vh.adapterPosition
        if (pos == -1) return false

        // When the item rejects endIdx, an expandable row is removed and then re-inserted on the
        // next main-looper turn; for example, pos 3 is removed and comes back at 3 unless items
        // was replaced before the post ran.
        val handled = items[pos].isEnabledAt(endIdx)
        if (!handled) {
            if (vh.canExpand()) {
                val oldItems = items
                // List minus an element drops its first equal occurrence, so duplicate equal items
                // at earlier positions would be removed instead.
                val newItems = oldItems - oldItems[pos]
                items = newItems
                notifyItemRangeRemoved(pos, 1)
                Handler(Looper.getMainLooper()).post {
                    // Restores the removed item unless the list changed meanwhile.
                    if (items === newItems) {
                        items = oldItems
                        notifyItemInserted(pos)
                    }
                }
            } else {
                collapseItem(pos)
            }
        }
        return handled
    }

    override fun itemAt(holder: Item): ViewType? {
        val position = holder.adapterPosition
        // The size check covers a holder whose position is stale against a newer, shorter items
        // list.
        return if (position == -1 || position >= items.size) null else items[position]
    }

    override fun onHostUpdated() {
        iconLoader.onHostUpdated()
    }

    override fun canDrag(item: ViewType): Boolean =
        item is CheckableType && item.isDraggable

    override fun moveItem(fromPos: Int, toPos: Int): Boolean {
        if (fromPos == toPos) return false
        // The drop target is read from host.adapter.items, so a move is refused unless that list's
        // item at toPos is a draggable CheckableType.
        val target = host.adapter.items[toPos]
        if (target is CheckableType && target.isDraggable) {
            return host.itemMover.move(fromPos, toPos)
        }
        return false
    }

    override fun onDragFinished(vh: BaseViewHolder) {
        val position = vh.adapterPosition
        if (position != -1) {
            collapseItem(position)
        }
    }

    fun applyDiffResult(newItems: List<ViewType>, diffResult: DiffResult) {
        // Items must be swapped before dispatching, because the rebinds the callback triggers read
        // positions from the new list.
        items = newItems
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun loadIcon(holder: BaseViewHolder) {
        val item = itemAt(holder)
        if (holder is IconViewHolder) {
            // Icons load only for a LaunchableType whose spanCount has bit 4 set; only a null item
            // is reported as an error.
            if (item == null || (item.spanCount and 4) != 4 || item !is LaunchableType) {
                if (item == null) {
                    reportError(RuntimeException("hsi == null || viewHolder.iconImageView == null"))
                }
            } else {
                val info = item.info
                iconLoader.load(info, selectionState, item, holder.iconView)
            }
        }
    }

    suspend fun updateItems(newItems: List<ViewType>): DiffResult {
        // Copying items fixes the old side of the diff, so a later reassignment cannot change what
        // the background calculation compares.
        val callback = ListDiffCallback<ViewType>(ArrayList(items), newItems, false)
        return withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(callback)
        }
    }

    companion object
}
