package app.launcher;

/** What the user has bought so far; billing stands in as unpaid, so this holds no purchase. */
public final class PurchaseInfo {
}
