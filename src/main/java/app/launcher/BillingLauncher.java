package app.launcher;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * Starts the store's purchase of a product from the Pro purchase screen: the activity's purchase
 * flow is marked started and the store's purchase of the product is opened over the activity
 * (BillingManager.launchPurchaseFlow). No purchase is granted unless the store reports it paid.
 */
public final class BillingLauncher {
    private BillingLauncher() {
    }

    public static void launchPurchase(PurchaseProActivity activity, String productId) {
        activity.getPurchaseFlow().start();
        activity.buy(productId);
    }
}
