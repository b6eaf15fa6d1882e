package app.launcher

/** The calendar events list's view model: task 15 loads the events and shows those not hidden. */
class CalendarEventsViewModel(@JvmField val permissions: DefaultPermissionChecker, private val loader: () -> List<EventInfo>) {
    @JvmField
    val uiState = UiStateFlow<Any?>(EventsState.EMPTY)

    private val hidden = HashSet<Long>()

    fun hide(id: Long) = synchronized(hidden) { hidden.add(id) }

    fun hiddenIds(): Set<Long> = synchronized(hidden) { HashSet(hidden) }

    fun loadEvents(): List<EventInfo> = loader()
}
