package app.launcher;

/** Listens for changes that move the onboarding on, for the controller of one screen. */
public final class OnboardingListener {
    public final OnboardingController controller;

    public OnboardingListener(OnboardingController controller) {
        this.controller = controller;
    }
}
