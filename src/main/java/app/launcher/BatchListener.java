package app.launcher;

import java.util.List;
import java.util.Set;

/**
 * Told how the batched notifications change: per app group, the entries added, removed, changed
 * and kept, and the packages whose notifications are batched; it also decides which onboarding
 * steps it handles and builds their summary notification.
 */
public interface BatchListener extends OnboardingContentProvider {
    void onBatchChanged(AppGroup group, List added, List removed, List changed, List unchanged, boolean wasCleared, boolean isClearCall);

    void onPackagesChanged(Set added, Set removed, Set current);

    boolean shouldHandle(OnboardingStep step);

    Event createSummaryNotification(OnboardingStep step, OnboardingScreenContext context);

    /** The onboarding queue asks whether the step is due under this name. */
    @Override
    default boolean isVisible(OnboardingStep step) {
        return shouldHandle(step);
    }

    /** The home screen asks for the step's card under this name. */
    @Override
    default Event createTutorialCard(OnboardingStep step, OnboardingScreenContext context) {
        return createSummaryNotification(step, context);
    }
}
