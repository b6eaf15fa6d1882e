package app.launcher;

/**
 * The pro licence status. The licence server is not available here, so no licence is ever
 * confirmed and the status stays locked.
 */
public final class LicenseStoreImpl implements LicenseStore, PrefUtils, LicenseState {
    public final Status status = new Status(false);

    public final Status getStatus() {
        return this.status;
    }

    /** An options sheet offers the pro version while the licence is locked. */
    @Override
    public boolean isProOfferVisible() {
        return !this.status.unlocked;
    }

    /** Whether pro is unlocked. */
    public static final class Status {
        public final boolean unlocked;

        public Status(boolean unlocked) {
            this.unlocked = unlocked;
        }
    }
}
