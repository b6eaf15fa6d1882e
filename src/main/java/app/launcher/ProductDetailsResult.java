/*
 * Immutable pair of a billing result and a product details list, compared, hashed and printed by
 * both values.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Objects;

import com.android.billingclient.api.BillingResult;

public final class ProductDetailsResult {
    public final BillingResult billingResult;
    public final ArrayList productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, ArrayList arrayList) {
        this.billingResult = billingResult;
        this.productDetailsList = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // billingResult may be null on either side here, but productDetailsList must not be null
        // on this object.
        return (other instanceof ProductDetailsResult) &&
                Objects.equals(this.billingResult, ((ProductDetailsResult) other).billingResult) &&
                this.productDetailsList.equals(((ProductDetailsResult) other).productDetailsList);
    }

    @Override
    public final int hashCode() {
        // Combines as 31 × billing hash + list hash; for example, hashes 2 and 5 give 67. hashCode
        // needs both fields to be non-null.
        return this.productDetailsList.hashCode() + (this.billingResult.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ")";
    }
}
