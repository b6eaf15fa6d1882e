package app.launcher

/** The calendar widget: task 14 refreshes it once calendar access is granted. */
class CalendarWidget(@JvmField val permissions: DefaultPermissionChecker, @JvmField val refresher: Refresher) {
    fun interface Refresher {
        fun refresh()
    }
}
