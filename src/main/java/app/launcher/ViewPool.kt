package app.launcher

import android.util.SparseArray

/** Views kept for reuse, one ScrapHeap of [capacity] views per layout resource. */
class ViewPool(val capacity: Int) {
    @JvmField
    val scrapHeaps = SparseArray<ScrapHeap>()
}
