package app.launcher;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * A running onboarding: the home host it sets up, whether the user went through it before, the
 * home settings (an AppSettings2) the pages edit, the preferences and the scope its work runs in.
 */
public final class OnboardingSession {
    public final HostState hostState;
    public boolean onboarded;
    public final Object settings;
    public final SharedPreferences preferences;
    public final CoroutineScope scope;

    public OnboardingSession(HostState hostState, boolean onboarded, Object settings, SharedPreferences preferences, CoroutineScope scope) {
        this.hostState = hostState;
        this.onboarded = onboarded;
        this.settings = settings;
        this.preferences = preferences;
        this.scope = scope;
    }
}
