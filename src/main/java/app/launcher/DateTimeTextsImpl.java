package app.launcher;

import android.content.Context;
import android.text.format.DateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Formats the current time and date in the user's locale and 12 or 24 hour choice, and tells its
 * listeners when the texts change.
 */
public class DateTimeTextsImpl implements DateTimeTexts {
    public final Context context;
    public final ArrayList<DateFormatListener> listeners = new ArrayList<>();
    public DateTimeFormatter timeFormatter;
    public DateTimeFormatter dateFormatter;
    public String timeText;
    public String dateText;
    /** Whether the texts are on screen; while hidden, updates only store them. */
    public boolean displayed = true;

    public DateTimeTextsImpl(Context context) {
        this.context = context;
        update(LocalDateTime.now());
    }

    public final String formatTime(LocalDateTime time) {
        return timeFormatter.format(time);
    }

    /** Rebuilds the formatters (the format settings may have changed) and the texts for now. */
    public final void update(LocalDateTime now) {
        Locale locale = Locale.getDefault();
        // The locale's own hour form and separator (H.mm in Finnish), without AM/PM, as the clock's texts (ClockTextPresenter) write it.
        String pattern = DateFormat.getBestDateTimePattern(locale, DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm");
        timeFormatter = DateTimeFormatter.ofPattern(pattern.replace("a", "").replace(" ", ""), locale);
        // The date as the clock's texts write it (ClockTextPresenter's week-day date): day and month short.
        dateFormatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEMMMd"), locale);
        String time = formatTime(now);
        String date = dateFormatter.format(now);
        if (time.equals(timeText) && date.equals(dateText)) {
            return;
        }
        timeText = time;
        dateText = date;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onChanged();
        }
    }
}
