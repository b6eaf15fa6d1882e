package app.launcher

/**
 * The content of one bottom sheet: it builds its item for the screen that shows it, and can be
 * switched off.
 */
abstract class SheetIcon : Cloneable {
    open var isEnabled: Boolean = true

    /** Set once the sheet was taken off its screen's view model (ActionDispatcher.tryUpdateValue). */
    @JvmField
    var consumed: Boolean = false

    /** The sheet this one was opened from; a system back detaches it (HomeBackHandler). */
    @JvmField
    var parentSheet: SheetIcon? = null

    /** Whether someone waits to be told when the sheet is consumed. */
    @JvmField
    var hasListener: Boolean = false

    /** Told once, when the sheet is consumed. */
    var listener: (() -> Unit)? = null
        set(value) {
            field = value
            hasListener = value != null
        }

    fun notifyListener() {
        listener?.invoke()
    }

    /** Runs once, when the sheet is consumed. */
    open fun onConsumed() {}

    /** A new instance with the same content and flags, so observers see a new value. */
    open fun copy(): SheetIcon = clone() as SheetIcon

    /** What the sheet shows; a pending sheet of the same type may be replaced. */
    @JvmField
    var type: CollectionType? = null

    /** Whether a sheet already shown may take new content in place. */
    open fun isUpdatable(): Boolean = false

    abstract suspend fun create(host: SheetHost): Any

    /** Whether the sheet shows its item at all. */
    open var isVisible: Boolean = true
}
