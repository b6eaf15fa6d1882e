package app.launcher;

/** Owns the log channels; they exist once the runtime is initialized. */
public class LoggingRuntime {
    public LogChannels logs;

    /** Makes the runtime's log channels, all under the tag. */
    public void initialize(String tag) {
        logs = new LogChannels(tag);
    }

    /** Throws when a part of the runtime is used before the runtime made it. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
