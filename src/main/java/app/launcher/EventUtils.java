package app.launcher;

/** Calendar event helpers. */
public final class EventUtils {
    private EventUtils() {
    }

    /** Whether both are the same event (both none counts as the same). */
    public static boolean isSameEvent(EventInfo first, EventInfo second) {
        return first == null ? second == null : first.equals(second);
    }
}
