package app.launcher;

/**
 * A tip waiting to be shown: its step, and the provider that makes its card.
 */
public final class OnboardingContent {
    public final OnboardingStep step;
    public final OnboardingContentProvider provider;

    public OnboardingContent(OnboardingStep step, OnboardingContentProvider provider) {
        this.step = step;
        this.provider = provider;
    }
}
