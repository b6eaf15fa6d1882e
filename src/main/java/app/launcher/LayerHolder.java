package app.launcher;

import android.graphics.drawable.Drawable;

import com.android.billingclient.api.BillingResult;

/**
 * One name for two holders: a layer of an icon drawable (its drawable at a density), and the
 * result of reading a purchases bundle (the billing result and where the reading ended).
 */
public final class LayerHolder {
    public final BillingResult billingResult;
    public final int code;
    public final int kind;
    public final int density;
    public Drawable drawable;

    public LayerHolder(BillingResult billingResult, int code, int kind) {
        this.billingResult = billingResult;
        this.code = code;
        this.kind = kind;
        this.density = 0;
    }

    public LayerHolder(int density, int kind) {
        this.billingResult = null;
        this.code = 0;
        this.kind = kind;
        this.density = density;
    }
}
