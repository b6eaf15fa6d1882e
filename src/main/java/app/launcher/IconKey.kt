package app.launcher

/** Keys a cached icon: the item or source it belongs to and the icon id. */
data class IconKey(
    @JvmField val owner: Any?,
    @JvmField val iconId: Int,
) {
    companion object {
        @JvmStatic
        fun forItem(item: Any?) = IconKey(item, 0)

        @JvmStatic
        fun forSource(source: Any?) = IconKey(source, 0)
    }
}
