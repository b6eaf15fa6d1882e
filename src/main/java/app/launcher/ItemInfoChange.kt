package app.launcher

/** The items that one task added, updated and removed. */
data class ItemInfoChange(
    @JvmField val added: Set<Any?>,
    @JvmField val updated: Set<Any?>,
    @JvmField val removed: Set<Any?>,
)
