package app.launcher;

/**
 * The one crash reporter of the app; it reports as ErrorReporter does.
 */
public class CrashReporter extends ErrorReporter {
    public static final CrashReporter Companion = new CrashReporter();
    public final CrashReporterCore core = new CrashReporterCore(new CrashReporterCore.Workers(new CrashWorkQueue()));

    public static CrashReporter getInstance() {
        return Companion;
    }
}
