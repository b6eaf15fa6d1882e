package app.launcher

/** An entry of a dialog sheet drawn from its own layout; binder fills the inflated view. */
data class LayoutItem(
    @JvmField val layoutId: Int,
    @JvmField val binder: Any?,
    @JvmField val id: Int,
)
