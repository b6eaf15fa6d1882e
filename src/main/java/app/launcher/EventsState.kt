package app.launcher

/** The calendar events list's state: the events, the ids shown and all ids; kind 1 is a loaded list. */
data class EventsState(
    val viewModel: CalendarEventsViewModel?,
    val events: List<*>,
    val visibleIds: List<*>,
    val ids: List<Long>,
    val kind: Int,
) {
    companion object {
        @JvmField
        val EMPTY = EventsState(null, emptyList<Any?>(), emptyList<Any?>(), emptyList<Long>(), 0)
    }
}
