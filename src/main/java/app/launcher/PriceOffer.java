package app.launcher;

/** One offer of a plan: its price, and the price it is compared with (a discount), if any. */
public final class PriceOffer {
    public final PriceDetails details;
    public final PriceDetails comparisonDetails;

    public PriceOffer(PriceDetails details, PriceDetails comparisonDetails) {
        this.details = details;
        this.comparisonDetails = comparisonDetails;
    }
}
