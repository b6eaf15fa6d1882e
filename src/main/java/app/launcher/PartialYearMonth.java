package app.launcher;

/** The year and month that a year-month format parsed so far. */
public final class PartialYearMonth implements ParsedFields {
    public Number year;
    public Number monthNumber;
}
