package app.launcher;

/** The licence as an options sheet reads it: whether it offers the pro version in its pro row. */
public interface LicenseState {
    boolean isProOfferVisible();
}
