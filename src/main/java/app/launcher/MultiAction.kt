package app.launcher

/** Undoes a registration when a wait is cancelled; kind selects what is undone. */
class MultiAction(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            10 -> (owner as PermissionManager).listeners.remove(target)
            else -> (owner as? MutableCollection<*>)?.remove(target)
        }
    }
}
