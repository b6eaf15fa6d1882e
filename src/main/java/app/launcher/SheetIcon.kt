package app.launcher

/**
 * The content of one bottom sheet: it builds its item for the screen that shows it, and can be
 * switched off.
 */
abstract class SheetIcon {
    open var isEnabled: Boolean = true

    /** What the sheet shows; a pending sheet of the same type may be replaced. */
    @JvmField
    var type: CollectionType? = null

    /** Whether a sheet already shown may take new content in place. */
    open fun isUpdatable(): Boolean = false

    abstract suspend fun create(host: SheetHost): Any

    /** Whether the sheet shows its item at all. */
    open var isVisible: Boolean = true
}
