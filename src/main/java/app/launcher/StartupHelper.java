package app.launcher;

import android.content.SharedPreferences;

/**
 * Start-up checks read from the stored preferences: whether the user has accepted a version of
 * the terms yet, and whether the upgrade migrations still have to reach this version.
 */
public final class StartupHelper {
    public static boolean isTermsAccepted(SharedPreferences preferences) {
        return preferences.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0) > 0;
    }

    /** The migrations store the version they reached; until it is this one they are pending. */
    public boolean isMigrationNeeded(SharedPreferences preferences) {
        return preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0) != 1614;
    }
}
