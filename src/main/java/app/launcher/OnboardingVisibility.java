package app.launcher;

/**
 * A part whose onboarding or consent state is re-applied on demand.
 */
public abstract class OnboardingVisibility {
    /**
     * The settings store this part's prompts read, while a settings screen holds the part as its
     * store; cleared when the screen hands the work on (SettingsLambda body 6).
     */
    public SettingsStore settingsStore;

    /** Re-reads the remote settings that this part's state follows. */
    public void refreshMigrationTarget() {
    }

    /** Shows the prompts that are due; a part with none shows nothing. */
    public void showInitialPrompts() {
    }

    /** Re-applies the part's state on demand. */
    public void apply() {
        showInitialPrompts();
    }
}
