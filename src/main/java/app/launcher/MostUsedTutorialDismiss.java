package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Dismisses the home screen's "most used apps" tip card: the tip is hidden for this session and
 * its preference is cleared, so it stays hidden after a restart. Answers true (handled).
 */
public final class MostUsedTutorialDismiss implements Function1 {
    public final HomeFragment fragment;

    public MostUsedTutorialDismiss(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object card) {
        fragment.showMostUsedTutorial = false;
        fragment.preferences.edit().putBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false).apply();
        // No longer due, the step leaves the tips' queue, so the next rebuild of home makes no card for it.
        fragment.eventBus.post(OnboardingStep.MOST_USED_EXPLANATION, fragment);
        return Boolean.TRUE;
    }
}
