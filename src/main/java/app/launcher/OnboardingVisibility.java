package app.launcher;

/**
 * A part whose onboarding or consent state is re-applied on demand.
 */
public interface OnboardingVisibility {
    /** Shows the prompts that are due; a part with none shows nothing. */
    default void showInitialPrompts() {
    }

    /** Re-applies the part's state on demand. */
    default void apply() {
        showInitialPrompts();
    }
}
