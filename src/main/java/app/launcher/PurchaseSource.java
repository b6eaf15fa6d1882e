package app.launcher;

/**
 * The user's purchases, and the way to manage a running subscription.
 */
public interface PurchaseSource {
    void manageSubscription();
}
