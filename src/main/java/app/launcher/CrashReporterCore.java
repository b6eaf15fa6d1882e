package app.launcher;

/** The crash reporter's core: the workers its records run on. */
public final class CrashReporterCore {
    /** The queues of the crash reporter's work; common takes the records. */
    public static final class Workers {
        public final Object common;

        public Workers(Object common) {
            this.common = common;
        }
    }

    public final Workers workers;

    public CrashReporterCore(Workers workers) {
        this.workers = workers;
    }
}
