package app.launcher;

/**
 * The app's log. Callers write through logger, which hands each entry to every logger in loggers.
 */
public final class Log2 {
    public static volatile Logger[] loggers = {new Logger()};
    public static final CompositeLogger logger = new CompositeLogger();

    private Log2() {
    }
}
