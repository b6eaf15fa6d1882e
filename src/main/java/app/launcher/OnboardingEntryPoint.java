package app.launcher;

/**
 * The onboarding flags: each bit stands for one tip, set once the tip is done with.
 */
public interface OnboardingEntryPoint {
    /** Sets or clears every bit of the mask; returns whether the stored value changed. */
    boolean setOnboardingFlag(boolean value, long mask);

    boolean isFlagAvailable(long mask);
}
