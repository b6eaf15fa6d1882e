package app.launcher;

/**
 * The onboarding flags: which tips are still to be shown, and which step a card shows.
 */
public interface OnboardingEntryPoint {
    void setFlag(long flag, boolean value);

    boolean isFlagAvailable(long flag);
}
