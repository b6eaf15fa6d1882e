package app.launcher;

import java.time.format.DateTimeFormatter;

/** The date and time formatter that is injected as a Marker3: its date format. */
public class DateMarker implements Marker3 {
    public DateTimeFormatter dateFormatter;

    public DateMarker(DateTimeFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }
}
