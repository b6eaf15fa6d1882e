package app.launcher;

/** The preferences that onboarding reads and writes. */
public interface OnboardingPreferences {
}
