package app.launcher;

/**
 * An event of the user's calendars: its id in the calendar provider and, in state, the time it
 * starts (milliseconds since the epoch).
 */
public final class CalendarEvent {
    public final long id;
    public final long state;

    public CalendarEvent(long id, long state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CalendarEvent)) return false;
        CalendarEvent event = (CalendarEvent) other;
        return id == event.id && state == event.state;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + Long.hashCode(state);
    }
}
