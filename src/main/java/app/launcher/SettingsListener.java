package app.launcher;

/**
 * Told when the settings change; also offers the onboarding steps it owns.
 */
public interface SettingsListener extends OnboardingContentProvider {
    default void onSettingsChanged(SettingsChangedEvent event) {
    }

    /** Told when the requested usage breaker minutes change. */
    default void onUsageBreakerMinutesUpdated() {
    }
}
