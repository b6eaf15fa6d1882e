package app.launcher;

/** Handles the user's purchases; the container also finds it as the PurchaseCallback. */
public class PurchaseHandler implements PurchaseCallback {
}
