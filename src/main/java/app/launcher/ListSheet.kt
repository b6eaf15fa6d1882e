package app.launcher

/**
 * A sheet that lists the items a flow gave it (SwitchAction 1): it is ready once the first list
 * came; loadState tells whether the user's saved state is being loaded (POSITIVE) or was (NEUTRAL).
 */
class ListSheet : SheetIcon() {
    @JvmField
    var items: List<Any?> = emptyList()

    @JvmField
    var ready: Boolean = false

    @JvmField
    var loadState: DialogButton? = null

    /** Shown, the sheet lists its items as text tiles. */
    override suspend fun create(host: SheetHost): Any = { scope: Any? ->
        for (item in items) (scope as DialogScope).addTextItem(item.toString())
    }

    companion object {
        /** The items of iterable, in order, as the sheet keeps them. */
        @JvmStatic
        fun fromIterable(iterable: Iterable<*>): List<Any?> = iterable.toList()
    }
}
