package app.launcher;

/**
 * A part whose onboarding or consent state is re-applied on demand.
 */
public interface OnboardingVisibility {
}
