package app.launcher;

import kotlin.Unit;

/**
 * A changelog entry queued for the changelog onboarding step, with the two ways it can end:
 * onDismissed (seen) and onAccepted (seen and acted on, which may lead to the rating prompt).
 * It is the step's provider: the entry's tip is due while the entry offers one and it is newer
 * than the version last seen; the tip's button shows the entry's update screen.
 */
public final class ChangelogResult implements OnboardingContentProvider {
    public final ChangelogChecker checker;
    public final ChangelogEntry entry;
    public final ChangelogCallback onDismissed;
    public final ChangelogCallback onAccepted;

    public ChangelogResult(ChangelogChecker checker, ChangelogEntry entry, ChangelogCallback onDismissed, ChangelogCallback onAccepted) {
        this.checker = checker;
        this.entry = entry;
        this.onDismissed = onDismissed;
        this.onAccepted = onAccepted;
    }

    @Override
    public boolean isVisible(OnboardingStep step) {
        return step == OnboardingStep.CHANGELOG && entry.showsTip
                && ((Number) checker.changelogVersion.get()).intValue() < entry.version;
    }

    @Override
    public Event createTutorialCard(OnboardingStep step, OnboardingScreenContext context) {
        if (step != OnboardingStep.CHANGELOG) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        kotlin.jvm.functions.Function1 dismiss = card -> onDismissed.invoke(this);
        kotlin.jvm.functions.Function1 open = view -> {
            // 1: opened from the home screen tip
            checker.settings.showUpdate(entry, 1, () -> onDismissed.invoke(this), () -> onAccepted.invoke(this));
            return Unit.INSTANCE;
        };
        return OnboardingCardFactory.create((OnboardingCardFactory) context.cardFactory, context, entry.tipMessage, null, entry.buttonText, entry.icon, dismiss, open, 0);
    }
}
