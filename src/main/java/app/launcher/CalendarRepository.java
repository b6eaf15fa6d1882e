package app.launcher;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/** Reads the next calendar event and the coming ones; the cards that show them listen for changes. */
public final class CalendarRepository {
    public final Context context;
    public final ArrayList<CardUpdateListener> listeners = new ArrayList<>();
    /** The calendar filter: the calendars whose events show (all until one is chosen). */
    public final CalendarFilterModel filter;

    public CalendarRepository(Context context) {
        this.context = context;
        this.filter = new CalendarFilterModel(new SelectionStore(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)));
    }

    /** The first event of the filter's calendars that is under way at the given time or starts within a day after it, or null. */
    public final EventInfo nextEvent(long now) {
        List<EventInfo> events = events(now, 86400000L);
        return events.isEmpty() ? null : events.get(0);
    }

    /** The coming events (the agenda): the filter's calendars' events under way or starting within a week, the first first. */
    public final List<EventInfo> comingEvents(long now) {
        return events(now, 7 * 86400000L);
    }

    private List<EventInfo> events(long now, long span) {
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, now);
        ContentUris.appendId(builder, now + span);
        String[] columns = {CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END, CalendarContract.Instances.TITLE, CalendarContract.Instances.ALL_DAY};
        String selection = CalendarContract.Instances.END + " > ?";
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(now));
        SelectedIds shown = filter.selection.snapshot();
        if (shown != null) {
            selection += " AND " + CalendarContract.Instances.CALENDAR_ID + " IN (" + android.text.TextUtils.join(", ", java.util.Collections.nCopies(shown.ids.size(), "?")) + ")";
            for (Object id : shown.ids) {
                args.add(String.valueOf(id));
            }
        }
        try (Cursor cursor = context.getContentResolver().query(builder.build(), columns,
                selection, args.toArray(new String[0]),
                CalendarContract.Instances.BEGIN + " ASC")) {
            ArrayList<EventInfo> events = new ArrayList<>();
            while (cursor != null && cursor.moveToNext()) {
                // An all-day event's times are its days' midnights in UTC (CalendarContract): it runs from midnight to midnight here.
                boolean allDay = cursor.getInt(4) == 1;
                long begin = allDay ? localMidnight(cursor.getLong(1)) : cursor.getLong(1);
                long end = allDay ? localMidnight(cursor.getLong(2)) : cursor.getLong(2);
                if (end > now) {
                    events.add(new EventInfo(cursor.getLong(0), new EventInfo.Title(cursor.getString(3)), new EventInfo.Range(begin, end)));
                }
            }
            events.sort((a, b) -> Long.compare(a.range.start, b.range.start));
            return events;
        } catch (SecurityException e) {
            // No calendar permission: no event to show.
        }
        return new ArrayList<>();
    }

    /** The local midnight of the day whose UTC midnight is given. */
    private static long localMidnight(long utcMidnight) {
        return java.time.Instant.ofEpochMilli(utcMidnight).atZone(java.time.ZoneOffset.UTC).toLocalDate()
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public final void notifyChanged() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onChanged();
        }
    }
}
