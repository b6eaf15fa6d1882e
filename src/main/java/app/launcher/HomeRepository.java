package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the user to rate the app. The chance that the prompt shows comes from the remote config: the
 * settings and the changelog record it (setPromptProbability / setProbability), and the next time the
 * home screen shows, the store's review is asked for with that chance, once (the screens only
 * record a chance, so it is spent when home shows next; nothing else asks for the review).
 */
public class HomeRepository implements EventTracker {
    public final Object hostState;
    public final Object resources;
    public final Context context;
    public final SharedPreferences preferences;
    public final SettingsStore settingsStore;
    public final ConsentState consentState;
    public final CoroutineScope scope;
    public final Object widgetStore;
    /** The chance, from 0 to 1, that the rate prompt shows when it may. */
    public double promptProbability;

    public HomeRepository(Object hostState, Object resources, Context context, SharedPreferences preferences,
            SettingsStore settingsStore, ConsentState consentState, CoroutineScope scope, Object widgetStore) {
        this.hostState = hostState;
        this.resources = resources;
        this.context = context;
        this.preferences = preferences;
        this.settingsStore = settingsStore;
        this.consentState = consentState;
        this.scope = scope;
        this.widgetStore = widgetStore;
        Context app = context.getApplicationContext();
        if (app instanceof android.app.Application) {
            ((android.app.Application) app).registerActivityLifecycleCallbacks(new HomeShown());
        }
    }

    public final void setPromptProbability(double probability) {
        this.promptProbability = probability;
    }

    public final void setProbability(double probability) {
        this.promptProbability = probability;
    }

    /** Starts the store's review dialog; made on first use (TaskDispatcher2 0: on the application context). */
    public final kotlin.Lazy reviewManager = kotlin.LazyKt.lazy(() -> new TaskDispatcher2(0, this).invoke());

    /** Whether the store's review was asked for before (its time is kept then). */
    public final boolean hasBeenShown() {
        return preferences.contains("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE");
    }

    /**
     * The home screen shows: with the recorded chance, which is spent, the store's review is asked for
     * 300 ms later (the delay the themes' rate prompt, RatePromptUpdater, waits), unless it was before.
     * The review's answer is handled by TaskDispatcher.onComplete (the review dialog, the time kept).
     */
    public final void onHomeShown() {
        double chance = promptProbability;
        promptProbability = 0;
        askWithChance(chance);
    }

    /**
     * A theme was applied (LauncherEvents.themeApplied, which home collects): with the remote chance
     * "rate_prompt_themes_probability" the store's review is asked for 300 ms later, unless it was
     * before. This is the rate part of RatePromptUpdater kind 0 (its
     * header tint animation before it is not done here).
     */
    public final void onThemeApplied() {
        askWithChance(DialogSheetUtils.getFractionValue(settingsStore, "rate_prompt_themes_probability"));
    }

    private void askWithChance(double chance) {
        if (hasBeenShown() || chance <= 0 || Math.random() > chance) {
            return;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() ->
                ((ReviewFlowLauncher) reviewManager.getValue()).requestReviewFlow().addOnCompleteListener(new TaskDispatcher(0, this)), 300);
    }

    /** Tells onHomeShown when the home screen resumes. */
    private final class HomeShown implements android.app.Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(android.app.Activity activity) {
            if (activity instanceof dralalio.launcher.ui.HomeActivity) {
                onHomeShown();
            }
        }

        @Override
        public void onActivityCreated(android.app.Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityStarted(android.app.Activity activity) {
        }

        @Override
        public void onActivityPaused(android.app.Activity activity) {
        }

        @Override
        public void onActivityStopped(android.app.Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityDestroyed(android.app.Activity activity) {
        }
    }
}
