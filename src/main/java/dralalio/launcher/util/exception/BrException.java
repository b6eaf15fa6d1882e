package dralalio.launcher.util.exception;

import app.launcher.ShortcutIndex;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * A billing call answered with a result other than OK.
 */
public class BrException extends Exception {
    public final BillingResult result;

    public BrException(BillingResult result) {
        super("Billing response " + result.getResponseCode() + ": " + result.getDebugMessage());
        this.result = result;
    }

    /** A lost or busy connection, or a network fault, may pass when the call is made again. */
    public final boolean isRetryable(ShortcutIndex policy) {
        switch (result.getResponseCode()) {
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ERROR:
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                return true;
            default:
                return false;
        }
    }
}
