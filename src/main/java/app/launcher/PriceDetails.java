package app.launcher;

import java.math.BigDecimal;

/** The price of one plan: the product, the price as shown, its amount and the plan's period. */
public final class PriceDetails {
    public final OpenCallback product;
    public final String price;
    public final BigDecimal amount;
    public final PlanPeriod period;

    public PriceDetails(OpenCallback product, String price, BigDecimal amount, PlanPeriod period) {
        this.product = product;
        this.price = price;
        this.amount = amount;
        this.period = period;
    }
}
