package app.launcher;

/** The empty fields a year-month parse starts from, and the check that a parsed field is there. */
public final class YearMonthFieldsSupport {
    public static final PartialYearMonth DEFAULT = new PartialYearMonth();

    public static void requireField(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Can not create a value from the given input: the field " + name + " is missing");
        }
    }
}
