package app.launcher;

/**
 * A plan's product in the store, as a plan sheet prices it: its id, the offer token a subscription
 * is bought with, and its free trial (trialDays, null when it has none).
 */
public final class StoreProduct extends OpenCallback {
    public final String productId;
    public final String offerToken;

    public StoreProduct(String productId, String offerToken, Integer trialDays) {
        // CHOSEN: a product is no box-tree node, so its node type and kind are 0.
        super(0, 0);
        this.productId = productId;
        this.offerToken = offerToken;
        this.trialDays = trialDays;
    }
}
