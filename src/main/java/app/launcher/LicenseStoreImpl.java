package app.launcher;

/**
 * The pro licence status. The licence server is not available here, so no licence is ever
 * confirmed and the status stays locked.
 */
public final class LicenseStoreImpl implements LicenseStore {
    public final Status status = new Status(false);

    public final Status getStatus() {
        return this.status;
    }

    /** Whether pro is unlocked. */
    public static final class Status {
        public final boolean unlocked;

        public Status(boolean unlocked) {
            this.unlocked = unlocked;
        }
    }
}
