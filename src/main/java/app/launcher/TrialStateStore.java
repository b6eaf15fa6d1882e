/*
 * Tracks whether a default-launcher trial has started, using a timestamp in shared preferences
 * where 0, the default, means not started. When told the state is inactive, it clears a started
 * trial back to 0.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class TrialStateStore implements Updatable, ChangeListener, SharedPreferenceStore {
    public final SharedPreferences preferences;

    public TrialStateStore(
            ConsentState consentState,
            SharedPreferences preferences
    ) {
        // The registration below requires consentState to be a ConsentStateImpl, or the cast
        // fails.
        this.preferences = preferences;
        ((ConsentStateImpl) consentState).registry.register(this);
    }

    public boolean isTrialStarted() {
        String key = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP";
        long value = this.preferences.getLong(key, 0L);
        return value != 0L;
    }

    @Override
    public void reset() {
        return;
    }

    @Override
    public void onChanged(boolean active, boolean updated) {
        if (this.isTrialStarted()) {
            if (!active) {
                SharedPreferences.Editor editor = this.preferences.edit();
                String key = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP";
                // apply updates the in-memory value at once, so isTrialStarted reads false right
                // away while the disk write follows.
                editor.putLong(key, 0L).apply();
            }
        }
    }
}
