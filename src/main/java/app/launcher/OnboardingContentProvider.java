package app.launcher;

/**
 * A source of home-screen content that changes with onboarding and settings.
 */
public interface OnboardingContentProvider {
}
