package app.launcher;

/** The two-digit hour of a time format. */
public final class HourSerializer extends TimeFieldFormat {
    public HourSerializer() {
        super("hour");
    }
}
