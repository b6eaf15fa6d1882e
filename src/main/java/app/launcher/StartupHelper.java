package app.launcher;

import android.content.SharedPreferences;

/**
 * Start-up checks read from the stored preferences: whether the user has accepted a version of
 * the terms yet.
 */
public final class StartupHelper {
    public static boolean isTermsAccepted(SharedPreferences preferences) {
        return preferences.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0) > 0;
    }

    /** A start before any terms were accepted: the first-start setup still has to run. */
    public boolean isMigrationNeeded(SharedPreferences preferences) {
        return !isTermsAccepted(preferences);
    }
}
