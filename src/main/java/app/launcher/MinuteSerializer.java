package app.launcher;

/** The two-digit minute of a time format. */
public final class MinuteSerializer extends TimeFieldFormat {
    public MinuteSerializer() {
        super("minute");
    }
}
