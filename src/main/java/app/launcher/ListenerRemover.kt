package app.launcher

/** Unregisters a listener once its channel closes; kind selects the kind of owner. */
class ListenerRemover(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val listener: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (owner as SyncServiceImpl).listeners.remove(listener)
            else -> (owner as? MutableCollection<*>)?.remove(listener)
        }
    }
}
