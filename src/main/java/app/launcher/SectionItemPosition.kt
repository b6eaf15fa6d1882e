package app.launcher

/** An item's index within one section. */
data class SectionItemPosition(@JvmField val index: Int, @JvmField val item: Any?) : ItemPosition
