package app.launcher

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation

/**
 * Keeps the selected item of a content list: tapping an item selects it, tapping it again goes
 * back to the default item. Its items are those related to the default item.
 */
interface SelectionController {
    val defaultItem: ContentItem?

    /** Whether the list is attached; a detached list is only invalidated. */
    val attached: Boolean
    val invalidator: Invalidator
    var selectedItem: ContentItem?
    val repository: Repository
    var items: Collection<ContentItem>
    val listState: Any?

    /** Shows the selection in the list: Unit, or COROUTINE_SUSPENDED while it animates. */
    fun applySelection(view: RecyclerView, animate: Boolean, continuation: Continuation<Any?>): Any?

    /** The list's entries for the current items and selection. */
    fun buildEntries(): List<Any?>

    fun interface Invalidator {
        fun invalidate()
    }

    /** Where the items come from: provider is an [ItemProvider]. */
    interface Repository {
        val provider: Any?
    }
}

/** A page that shows a content list with a selection. */
interface ListPage {
    val controller: Any?
    val recyclerView: RecyclerView
}
