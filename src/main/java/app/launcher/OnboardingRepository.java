package app.launcher;

/** The onboarding steps that the user has seen. */
public class OnboardingRepository {
}
