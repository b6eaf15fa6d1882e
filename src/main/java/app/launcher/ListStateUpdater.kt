package app.launcher

/** A content list's state: the item it scrolls to, its header, entries and footer, and its view. */
class ListState {
    @Volatile var scrollTarget: Any? = null
    @Volatile var header: Any? = null
    @Volatile var entries: List<Any?> = emptyList()
    @Volatile var footer: Any? = null
    /** The view that shows the list (CaseLambda 0 places it), null until one does. */
    @JvmField var view: android.view.View? = null
}

object ListStateUpdater {
    /** Puts new values into the list state; bit 2^i of defaults keeps parameter i (after the state) as it is. */
    @JvmStatic
    fun update(state: Any?, scrollTarget: Any?, header: Any?, entries: List<Any?>?, footer: Any?, defaults: Int) {
        val listState = state as ListState
        if ((defaults and 1) == 0) listState.scrollTarget = scrollTarget
        if ((defaults and 2) == 0) listState.header = header
        if ((defaults and 4) == 0) listState.entries = entries ?: emptyList()
        if ((defaults and 8) == 0) listState.footer = footer
    }
}
