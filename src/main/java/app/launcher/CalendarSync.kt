package app.launcher

/** Reads the calendar events again: the cards that show them (the repository's listeners) reload. */
class CalendarSync(private val calendar: CalendarRepository) {
    fun sync() {
        calendar.notifyChanged()
    }
}
