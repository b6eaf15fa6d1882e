package app.launcher;

/**
 * Registers listeners with the sources they follow.
 */
public final class Subscriptions {
    /** listener hears of every later premium change of source. */
    public static void observe(PremiumSource source, PremiumListener listener) {
        ((PremiumRepository) source).listeners.add(listener);
    }
}
