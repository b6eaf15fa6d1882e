package app.launcher;

/** Where the purchases are kept. */
public interface PurchaseStore {
}
