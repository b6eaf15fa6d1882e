package app.launcher;

/**
 * The one crash reporter of the app; it reports as ErrorReporter does.
 */
public class CrashReporter extends ErrorReporter {
    public static final CrashReporter Companion = new CrashReporter();

    public static CrashReporter getInstance() {
        return Companion;
    }
}
