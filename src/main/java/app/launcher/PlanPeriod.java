package app.launcher;

/** How long a bought plan runs; the order is the order of the sheet's period labels. */
public enum PlanPeriod {
    MONTHLY,
    YEARLY,
    LIFETIME
}
