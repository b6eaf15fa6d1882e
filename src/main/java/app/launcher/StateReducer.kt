package app.launcher

/** A UI state reducer: kind 9 empties the calendar events list; other kinds keep the state. */
class StateReducer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(current: Any?): Any? = if (kind == 9) EventsState.EMPTY else current
}
