package app.launcher;

import android.content.SharedPreferences;

import b.ContextKeys;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's preferences at an upgrade: built from the version that was stored before, it records
 * the current version, so the upgrade is handled once.
 */
public final class PreferencesSource {
    public static final PreferencesCompanion Companion = new PreferencesCompanion();
    public final SharedPreferences prefs;
    public final int previousVersion;

    public PreferencesSource(int previousVersion) {
        this.previousVersion = previousVersion;
        this.prefs = (SharedPreferences) ContextKeys.getKoinApplication().get(ClassRef.of(SharedPreferences.class), null, null);
        this.prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 1614).apply();
        runUpgradeSteps();
    }

    /**
     * The upgrade passes of this class (PreferenceMigration's steps, whose receiver it is). Only the steps that gate themselves
     * on the old data run, at every upgrade: 0 moves GOOGLE_PLAY_COUNTRY to USER_COUNTRY, 1 carries
     * the pre-terms analytics choice over while the accepted terms are at most V1, 7 maps
     * LIMIT_MOST_USED_APPS to SHOW_MOST_USED_APPS. 0 and 7 do nothing once their old key is gone;
     * 1 writes the same carried value again.
     * Steps 2-6 (flags set unconditionally) and PreferenceResetCoroutine's stay unrun. The clock
     * settings' move (ClockPrefsMigration) runs after them, on the app's scope.
     */
    private void runUpgradeSteps() {
        for (int step : new int[]{0, 1, 7}) {
            // None of these steps suspends, so each has finished when invoke returns.
            new PreferenceMigration(this, null, step).invoke(null);
        }
        // The old clock switch: a hidden clock (SHOW_CLOCK false) becomes the "no clock" style.
        // It gates itself on the old key as well (removed once moved), so it runs at every upgrade
        // (like the steps above).
        new ClockPrefsMigration(prefs).start((CoroutineScope) ContextKeys.getKoinApplication().get(ClassRef.of(CoroutineScope.class), null, null));
    }
}
