package app.launcher;

/**
 * What the first start screen needs when the user accepts the terms: the terms manager that saves
 * the accepted version, the analytics consent, the analytics service and the settings source.
 */
public final class OnboardingArgs {
    public final TermsMigrationManager termsManager;
    /** The user's analytics consent (a ConsentManager). */
    public final Object consent;
    public final AnalyticsController analytics;
    /** The settings the chosen icon pack is kept in (a SettingsSource). */
    public final Object settingsSource;
    /** Set once the user has accepted the terms. */
    public boolean completed;

    public OnboardingArgs(TermsMigrationManager termsManager, Object consent, AnalyticsController analytics, Object settingsSource) {
        this.termsManager = termsManager;
        this.consent = consent;
        this.analytics = analytics;
        this.settingsSource = settingsSource;
    }

    /** Ready when every part the acceptance uses is there. */
    public final boolean isReady() {
        return termsManager != null && consent != null && analytics != null && settingsSource != null;
    }
}
