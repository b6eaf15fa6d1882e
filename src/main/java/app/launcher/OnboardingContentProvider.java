package app.launcher;

/**
 * A source of home-screen content that changes with onboarding and settings.
 */
public interface OnboardingContentProvider {
    /** Whether the step, one of this provider's own, is due to be shown now. */
    default boolean isVisible(OnboardingStep step) {
        return true;
    }

    /** The card of a queued tip; a provider makes cards only for its own steps. */
    default Event createTutorialCard(OnboardingStep step, OnboardingScreenContext context) {
        throw new IllegalArgumentException("Failed requirement.");
    }
}
