package app.launcher;

/** Settings of the futures: whether cancelling records where it came from. */
public final class FutureConfig {
    public static final boolean enabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");

    private FutureConfig() {
    }
}
