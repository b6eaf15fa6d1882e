package app.launcher;

/** Told when an onboarding page is done. */
public interface OnboardingCallback {
    /** The user continued from page. */
    void onPageDone(OnboardingPage page);
}
