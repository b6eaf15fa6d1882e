package app.launcher;

import java.time.format.DateTimeFormatter;

/** The text formats of a date and time; the default is ISO's, e.g. 2024-05-01T10:15:30. */
public final class FormattedValueFormats {
    public static final FormattedValueFormats INSTANCE = new FormattedValueFormats();
    public final DateTimeFormatter defaultFormat = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    private FormattedValueFormats() {
    }
}
