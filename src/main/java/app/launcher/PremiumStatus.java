package app.launcher;

/**
 * Whether premium is active for this user.
 */
public final class PremiumStatus {
    public final boolean active;

    public PremiumStatus(boolean active) {
        this.active = active;
    }
}
