package app.launcher;

/**
 * A part whose onboarding or consent state is re-applied on demand.
 */
public interface OnboardingVisibility {
    /** Re-reads the remote settings that this part's state follows. */
    default void refreshMigrationTarget() {
    }

    /** Shows the prompts that are due; a part with none shows nothing. */
    default void showInitialPrompts() {
    }

    /** Re-applies the part's state on demand. */
    default void apply() {
        showInitialPrompts();
    }
}
