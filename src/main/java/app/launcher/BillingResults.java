package app.launcher;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/** The billing results that purchase parsing answers with. */
public final class BillingResults {
    public static final BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    public static final BillingResult unknown = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build();
}
