package app.launcher;

/**
 * Told when premium turns on or off.
 */
public interface PremiumListener {
    void onPremiumChanged(PremiumStatus status);
}
