package app.launcher;

import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;

/** The next calendar event as the at-a-glance line shows it: its title and when it runs. */
public final class EventInfo {
    public final Title title;
    public final Range range;

    public EventInfo(Title title, Range range) {
        this.title = title;
        this.range = range;
    }

    /** The time the event runs ("10:00 – 11:00"), or null once it has ended. */
    public String getSecondaryText(long now) {
        if (now > range.end) {
            return null;
        }
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        return format.format(new Date(range.start)) + " – " + format.format(new Date(range.end));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EventInfo)) return false;
        EventInfo that = (EventInfo) other;
        return Objects.equals(title.text, that.title.text) && range.start == that.range.start && range.end == that.range.end;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title.text, range.start, range.end);
    }

    public static final class Title {
        public final String text;

        public Title(String text) {
            this.text = text;
        }
    }

    /** Start and end, in milliseconds since the epoch. */
    public static final class Range {
        public final long start;
        public final long end;

        public Range(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }
}
