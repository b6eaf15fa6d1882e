package b;

/** How long a subscription SKU runs, from the SKU id's fourth part. */
public enum SubscriptionPeriod {
    MONTHLY,
    YEARLY,
    LIFETIME
}
