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

    /** Whether a step's prompt asks for a permission that is still missing. */
    default boolean isPermissionRequired(OnboardingStep step) {
        return false;
    }

    /** The dialog that asks for a step's permission; a provider makes them only for its own steps. */
    default ContentItem buildPermissionDialog(OnboardingStep step, OnboardingScreenContext context) {
        throw new IllegalArgumentException("Failed requirement.");
    }

    /** The settings changed (a feature turned on or off); a provider that follows them reacts. */
    default void onEvent(SettingsChangedEvent event) {
    }
}
