package app.launcher

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay

// Polls the item list up to 10 times, 200 ms apart, and scrolls to the target's row once it appears.
private suspend fun scrollToTarget(itemsProvider: ItemsHost, recyclerHolder: FastScrollController, target: AppInfo) {
    var lastSnapshot: List<ViewType> = emptyList()
    repeat(10) {
        val items = itemsProvider.items
        // An unchanged list was already searched, so the scan is skipped until the items change.
        if (items != lastSnapshot) {
            val idx = items.indexOfFirst { it is AppViewType && it.value == target }
            if (idx >= 0) {
                val r = recyclerHolder.recyclerHolder
                val offset = recyclerHolder.scrollOffset
                (r.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(idx, offset)
                // Stops after the first scroll; if the target never appears, the loop ends after
                // about two seconds without scrolling.
                return
            }
        }
        lastSnapshot = items
        delay(200)
    }
}
