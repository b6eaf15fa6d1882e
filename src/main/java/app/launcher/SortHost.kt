package app.launcher

/**
 * A page for choosing apps, by category: the apps chosen so far in their order, and what the
 * sort actions (SortAction) work on: the order before the last sort, and the permission the page
 * may ask for (the calendar's, through [permissionRequester]).
 */
open class SortHost(
    host: Any?,
    mode: Int,
    scopeContext: ScopeContext,
    flags: Int,
) : ScreenBase(host, mode, scopeContext, flags) {
    /** The categories the apps are chosen under. */
    open val categories: List<CategoryItem> = emptyList()

    /** The chosen apps, in their order. */
    @JvmField
    val selectedItemInfoList = ArrayList<AppInfo>()

    /** The order before the last sort, which "revert" restores; null when there is none. */
    @JvmField
    var selectedItemInfoListBackup: ArrayList<AppInfo>? = null

    val selectedApps: List<AppInfo>
        get() = selectedItemInfoList

    /** 0 not asked yet, 1 not to be asked, 2 refused for good (only the app settings can grant it). */
    @JvmField
    var permissionState = 0

    @JvmField
    val permissionRequester = PermissionRequester(activity)

    /** The settings this page edits (CalendarSettings). */
    @JvmField
    val calendarSettings: Any? = scopeContext.settings

    /** Listeners told when the chosen apps' order changed. */
    @JvmField
    val orderListeners = ArrayList<Runnable>()

    /** Whether the app counts for the usage breaker. */
    open fun isBreakerEligible(app: AppInfo): Boolean = false

    /** The apps the page offers out of those given; by default all of them. */
    open suspend fun filterGamePackages(filteredList: ArrayList<AppInfo>): List<AppInfo> = filteredList

    /** Tells the listeners that the chosen apps have a new order. */
    fun applyOrder() {
        for (listener in orderListeners) listener.run()
    }
}
