package app.launcher;

/** Told when an onboarding page is done. */
public interface OnboardingCallback {
}
