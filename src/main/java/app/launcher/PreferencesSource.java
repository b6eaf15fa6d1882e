package app.launcher;

import android.content.SharedPreferences;

import b.ContextKeys;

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
    }
}
