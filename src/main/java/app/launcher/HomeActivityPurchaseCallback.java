/*
 * Receives a purchase outcome, either alone or together with the home activity and the billing
 * purchase.
 */
package app.launcher;

import com.android.billingclient.api.Purchase;

import dralalio.launcher.ui.HomeActivity;

public interface HomeActivityPurchaseCallback {
    void handleResult(PurchaseResult purchaseResult);

    void invoke(HomeActivity homeActivity, Purchase purchase, PurchaseResult purchaseResult);
}
