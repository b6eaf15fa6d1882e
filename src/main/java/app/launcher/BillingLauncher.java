package app.launcher;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * Starts the store's purchase of a product from the Pro purchase screen. No billing service is
 * reached from here: the activity's purchase flow is marked started, and the billing stand-in
 * (BillingBridge) never reports the product as bought, so no purchase is granted.
 */
public final class BillingLauncher {
    private BillingLauncher() {
    }

    public static void launchPurchase(PurchaseProActivity activity, String productId) {
        activity.getPurchaseFlow().start();
    }
}
