package app.launcher

/** The list of items on screen; a removed item disappears from it at once. */
class ItemListController(@JvmField val items: MutableList<LauncherItem>, private val onChanged: Runnable) {
    fun removeItem(item: LauncherItem) {
        if (items.remove(item)) onChanged.run()
    }
}
