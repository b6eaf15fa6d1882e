package app.launcher

/** Tells whether a size is too large, and makes ranges of positions. */
interface SizeComparator {
    fun isOverflowing(f: SizeDiff): Boolean

    fun createRange(start: Int, end: Int): Range
}
