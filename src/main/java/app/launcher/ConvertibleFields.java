package app.launcher;

import kotlinx.datetime.LocalDate;

/** The year, month and day that a date format parsed, made into a date. */
public final class ConvertibleFields implements ParsedFields {
    public Number year;
    public Number monthNumber;
    public Number dayOfMonth;

    public final Object toValue() {
        YearMonthFieldsSupport.requireField("year", year);
        YearMonthFieldsSupport.requireField("monthNumber", monthNumber);
        YearMonthFieldsSupport.requireField("dayOfMonth", dayOfMonth);
        try {
            return new LocalDate(year.intValue(), monthNumber.intValue(), dayOfMonth.intValue());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
