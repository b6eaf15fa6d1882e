package app.launcher

/** Shows a list of items: those of its item source, or the list it was last given. */
interface ItemListPresenter {
    val itemSource: Any?
    var items: List<*>?

    fun showItems(items: Collection<*>)

    /** Lays the list's toolbar out again for the current window insets. */
    fun adjustToolbarForInsets()
}
