package app.launcher;

import java.time.format.DateTimeFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Shared date formatters, made on first use. */
public final class DateFormats {
    /** ISO year and month, e.g. 2024-05. */
    public static final Lazy<DateTimeFormatter> yearMonthFormat = LazyKt.lazy(() -> DateTimeFormatter.ofPattern("uuuu-MM"));

    private DateFormats() {
    }
}
