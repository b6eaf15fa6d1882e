package app.launcher

/** Applies the hidden apps to the app list; listeners get the new set. */
class AppListUpdater {
    var hidden: Set<String> = emptySet()
        private set
    val listeners = ListenerList<(Set<String>) -> Unit>()

    fun apply(items: Set<String>) {
        hidden = items
        for (index in listeners.items.size - 1 downTo 0) {
            listeners.items[index](items)
        }
    }
}
