package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the user to rate the app. The chance that the prompt shows comes from the remote config.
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
    }

    public final void setPromptProbability(double probability) {
        this.promptProbability = probability;
    }

    public final void setProbability(double probability) {
        this.promptProbability = probability;
    }

    /** Starts the store's review dialog; made on first use. */
    public final kotlin.Lazy reviewManager = kotlin.LazyKt.lazy(ReviewFlowLauncher::new);
}
