package app.launcher;

/**
 * The part that handles the user's purchases; the container also finds it as the PurchaseCallback.
 * Nothing in the tree calls a member of it, so it has none.
 */
public class PurchaseHandler implements PurchaseCallback {
}
