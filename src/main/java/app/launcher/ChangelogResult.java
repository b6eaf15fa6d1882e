package app.launcher;

/**
 * A changelog entry queued for the changelog onboarding step, with the two ways it can end:
 * onDismissed (seen) and onAccepted (seen and acted on, which may lead to the rating prompt).
 */
public final class ChangelogResult {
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
}
