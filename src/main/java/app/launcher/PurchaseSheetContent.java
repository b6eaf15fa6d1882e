package app.launcher;

/** What a purchase sheet shows: the offers on sale and the signed-in account, if any. */
public interface PurchaseSheetContent {
    PurchaseOffers getPurchaseOffers();

    AccountInfo getAccountInfo();
}
