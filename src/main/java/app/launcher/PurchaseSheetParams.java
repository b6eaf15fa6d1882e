package app.launcher;

/** What a purchase plan sheet is built from. */
public final class PurchaseSheetParams {
    public final PurchaseComponent component;
    public final PurchaseInfo purchaseInfo;
    public final AppDrawer priceFormatter;
    public final AccountState accountState;

    public PurchaseSheetParams(PurchaseComponent component, PurchaseInfo purchaseInfo, AppDrawer priceFormatter, AccountState accountState) {
        this.component = component;
        this.purchaseInfo = purchaseInfo;
        this.priceFormatter = priceFormatter;
        this.accountState = accountState;
    }
}
