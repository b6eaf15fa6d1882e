package app.launcher;

/** Runs the onboarding steps of one screen; host is told when the current step changes. */
public final class OnboardingController {
    public final StepHost host;

    public OnboardingController(StepHost host) {
        this.host = host;
    }

    /** The screen that shows the onboarding steps. */
    public interface StepHost {
        void onStepChanged(OnboardingStep step, OnboardingController controller);
    }
}
