package app.launcher;

/** Whether the fragment transition code logs at a level (the fragment manager's log tag). */
public final class LogGate {
    private LogGate() {
    }

    public static boolean isLoggable(int level) {
        return FragmentLogging.isLoggable(level);
    }
}
