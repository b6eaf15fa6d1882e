package app.launcher;

/** How a purchase flow ended. */
public enum PurchaseResult {
    PURCHASED,
    PENDING,
    CANCELLED,
    FAILED
}
