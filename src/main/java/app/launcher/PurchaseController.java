package app.launcher;

/** Controls the purchase flow. No purchase is reached from here. The constructor only keeps references. */
public class PurchaseController {
    public final PurchaseSource purchaseSource;
    public final PurchaseVerifier purchaseVerifier;
    public final AppDrawer appDrawer;
    public final PurchaseStore purchaseStore;
    public final PurchaseListener purchaseListener;

    public PurchaseController(PurchaseSource purchaseSource, PurchaseVerifier purchaseVerifier, AppDrawer appDrawer, PurchaseStore purchaseStore, PurchaseListener purchaseListener) {
        this.purchaseSource = purchaseSource;
        this.purchaseVerifier = purchaseVerifier;
        this.appDrawer = appDrawer;
        this.purchaseStore = purchaseStore;
        this.purchaseListener = purchaseListener;
    }
}
