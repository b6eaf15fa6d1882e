package app.launcher;

import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;

/** The next calendar event as the at-a-glance line shows it: its title and when it runs. */
public final class EventInfo {
    /** The event's id in the calendar provider. */
    public final long id;
    public final Title title;
    public final Range range;
    /** The time the event starts (milliseconds since the epoch). */
    public final long state;
    /** What the event says (its title), as the minimalist tile reads it. */
    public final Content content;
    /** Its times as written when read (12/24-hour form, time zone): read again after either changed, the event is drawn again. */
    public final String times;

    public EventInfo(long id, Title title, Range range) {
        this.id = id;
        this.title = title;
        this.range = range;
        this.state = range.start;
        this.content = new Content(title.text);
        this.times = getSecondaryText(range.start);
    }

    /** getSecondaryText, or an empty text once the event has ended. */
    public CharSequence getSubtitle(long now) {
        String text = getSecondaryText(now);
        return text == null ? "" : text;
    }

    /** The time the event runs ("10:00 – 11:00", as the system's 12/24-hour setting; "Tue 10:00 – 11:00" on another day), or null once it has ended. */
    public String getSecondaryText(long now) {
        if (now > range.end) {
            return null;
        }
        android.content.Context context = (android.content.Context) org.koin.java.KoinJavaComponent.get(android.content.Context.class);
        DateFormat format = android.text.format.DateFormat.getTimeFormat(context);
        // An event of a day or more (a conference under way since yesterday) names its end's day too: its end time alone reads as the start's day's.
        String end = format.format(new Date(range.end));
        if (range.end - range.start >= 86400000L) end = android.text.format.DateUtils.formatDateTime(context, range.end, android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_ABBREV_WEEKDAY) + " " + end;
        String times = format.format(new Date(range.start)) + " – " + end;
        // An event of another day (tomorrow's, in the day ahead) names its day: its times alone read as today's.
        return android.text.format.DateUtils.isToday(range.start) ? times : android.text.format.DateUtils.formatDateTime(context, range.start,
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_ABBREV_WEEKDAY) + " " + times;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EventInfo)) return false;
        EventInfo that = (EventInfo) other;
        return id == that.id && Objects.equals(title.text, that.title.text) && range.start == that.range.start && range.end == that.range.end && Objects.equals(times, that.times);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title.text, range.start, range.end);
    }

    public static final class Title {
        public final String text;

        public Title(String text) {
            this.text = text;
        }
    }

    public static final class Content {
        public final CharSequence title;

        public Content(CharSequence title) {
            this.title = title;
        }
    }

    /** Start and end, in milliseconds since the epoch. */
    public static final class Range {
        public final long start;
        public final long end;
        public final long endMillis;

        public Range(long start, long end) {
            this.start = start;
            this.end = end;
            this.endMillis = end;
        }
    }
}
