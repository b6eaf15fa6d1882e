package app.launcher;

import com.android.billingclient.api.BillingResult;

/** The result of reading a purchases bundle: the billing result and where the reading ended. */
public final class LayerHolder {
    public final BillingResult billingResult;
    public final int code;
    public final int kind;

    public LayerHolder(BillingResult billingResult, int code, int kind) {
        this.billingResult = billingResult;
        this.code = code;
        this.kind = kind;
    }
}
