package app.launcher;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/** The date and time formatter that is injected as a DateTimeFormatterKey: its date format. */
public class DateMarker implements DateTimeFormatterKey, TimeFormatter {
    public DateTimeFormatter dateFormatter;
    public DateTimeFormatter timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);

    public DateMarker(DateTimeFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    @Override
    public String formatTime(long epochMillis) {
        return timeFormatter.format(Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()));
    }
}
