package app.launcher;

import android.content.Context;
import android.provider.CalendarContract;

/** The device's calendars, read from the calendar provider. */
public final class CalendarSource {
    /** The columns read per calendar: id, name, account and colour. */
    public static final String[] projection = {
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_COLOR,
    };

    public final Context context;

    public CalendarSource(Context context) {
        this.context = context;
    }
}
