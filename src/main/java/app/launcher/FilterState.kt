package app.launcher

/** What holds a list's filter state and the selection made under it (ActionDispatcher3 body 9). */
interface FilterStateHolder {
    val state: Any?
    var selection: SelectionSnapshot?
}

/** How a list is filtered and shown: its source, order, grouping, query and display options. */
class FilterState(
    @JvmField val source: Any?,
    @JvmField val sortOrder: Any?,
    @JvmField val grouping: Any?,
    @JvmField val query: Any?,
    @JvmField val filter: Any?,
    @JvmField val mode: Any?,
    @JvmField val options: Any?,
    @JvmField val layout: Any?,
    @JvmField val extras: Any?,
)

/** The selected paths together with the filter state they were selected under. */
data class SelectionSnapshot(
    val selectedPaths: Set<*>,
    val source: Any?,
    val sortOrder: Any?,
    val grouping: Any?,
    val query: Any?,
    val filter: Any?,
    val mode: Any?,
    val options: Any?,
    val layout: Any?,
    val extras: Any?,
)
