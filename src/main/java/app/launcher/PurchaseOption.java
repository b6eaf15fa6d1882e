package app.launcher;

/** One plan in the Pro purchase screen's list of options; productId is its store product, null if it has none. */
public class PurchaseOption {
    public final String productId;

    public PurchaseOption(String productId) {
        this.productId = productId;
    }
}
