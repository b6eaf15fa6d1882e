package app.launcher;

/** Told when a purchase changes. */
public interface PurchaseListener {
}
