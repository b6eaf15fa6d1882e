package app.launcher

/** The launcher's apps together with how long each was used. */
class UsageStatsRepository(
    @JvmField val model: Any,
    @JvmField val userProvider: Any,
    @JvmField val itemIndex: ItemIndex,
    @JvmField val usageSource: Any,
) {
    /** Finds the item of a package for a user. */
    fun interface ItemIndex {
        fun find(key: PackageUser): Any?
    }
}
