package app.launcher;

import android.content.SharedPreferences;

/** The launcher's settings preferences with their writer; fromValue reads the icon pack they select. */
public final class SettingsSource {
    private final SharedPreferences prefs;
    /** Writes single values to prefs (a PrefsWriter). */
    public final Object prefsWriter;

    public SettingsSource(SharedPreferences prefs) {
        this.prefs = prefs;
        this.prefsWriter = new PrefsWriter(prefs);
    }

    public final SharedPreferences getPrefs() {
        return prefs;
    }

    /** The icon pack prefs select: the saved "SelectedIconPack", or "" (the system icons) when none is saved. */
    public static IconPackChoice fromValue(SharedPreferences prefs) {
        return new IconPackChoice(prefs.getString("SelectedIconPack", ""));
    }

    /** An icon pack, by its package name ("" for the system icons). */
    public static final class IconPackChoice {
        public final String value;

        public IconPackChoice(String value) {
            this.value = value;
        }
    }
}
