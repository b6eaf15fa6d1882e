package app.launcher;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import org.koin.java.KoinJavaComponent;

/**
 * The user's consent to analytics, kept in the preferences; analytics runs only with it.
 */
public class ConsentManager extends OnboardingVisibility implements Marker {
    public static final String KEY = "dralalio.launcher.key.ANALYTICS_ENABLED";
    public final SharedPreferences preferences;
    /** Whether analytics here needs the user's explicit consent, as LauncherHelpers.isActiveFlag reads it. */
    public final ConsentRequirement consentProvider = new ConsentRequirement();
    /** The consent as an answer that can be awaited (AttributionStartup's gate); it follows setUserConsented. */
    public final ConsentStateImpl state;

    public ConsentManager(SharedPreferences preferences) {
        this.preferences = preferences;
        this.state = new ConsentStateImpl(preferences);
        state.set(isUserConsented());
    }

    public boolean isUserConsented() {
        return preferences.getBoolean(KEY, false);
    }

    /** Keeps the choice, and sends it to the vendor's API (GdprConsentSyncer), as each choice is. */
    public void setUserConsented(boolean consented) {
        preferences.edit().putBoolean(KEY, consented).apply();
        state.set(consented);
        boolean gdprUser = LauncherHelpers.isActiveFlag(consentProvider.currentState());
        GdprConsentSyncer syncer = KoinJavaComponent.get(GdprConsentSyncer.class);
        CoroutineBuilders.launch(KoinJavaComponent.get(CoroutineScope.class), null, 0,
                (scope, c) -> syncer.persistConsent(consented, gdprUser, (Continuation) c), 3);
    }

    /** Forgets the choice, so the user is asked again. */
    public void resetConsent() {
        preferences.edit().remove(KEY).apply();
        state.set(false);
    }

    public boolean isAnalyticsEnabled() {
        return isUserConsented();
    }

    public void setAnalyticsEnabled(boolean enabled) {
        setUserConsented(enabled);
    }
}
