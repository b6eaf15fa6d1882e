package app.launcher

/** The listeners registered on one value, in the order they were added. */
class ListenerList<T> {
    val items = ArrayList<T>()

    fun add(listener: T) {
        items.add(listener)
    }

    fun remove(listener: T) {
        items.remove(listener)
    }
}
