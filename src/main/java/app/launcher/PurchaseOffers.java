package app.launcher;

/** The offers on sale: first the main plan, second the other one; either may be missing. */
public final class PurchaseOffers {
    public final PriceOffer first;
    public final PriceOffer second;

    public PurchaseOffers(PriceOffer first, PriceOffer second) {
        this.first = first;
        this.second = second;
    }
}
