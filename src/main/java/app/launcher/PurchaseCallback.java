package app.launcher;

/** Hears of purchases; the purchase handler's binding serves under this key as well. */
public interface PurchaseCallback {
}
