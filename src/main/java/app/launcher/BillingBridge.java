package app.launcher;

/**
 * The link to the store's billing service. No billing service is reached from here: the user
 * has bought nothing.
 */
public class BillingBridge {
    /** Always false: no purchase is known. */
    public boolean isPurchased(String productId) {
        return false;
    }
}
