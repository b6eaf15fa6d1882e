/*
 * Wraps a SharedPreferences instance as a PreferenceStoreKey, with one shared companion object
 * created when the class loads.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class SharedPrefsStore implements PreferenceStoreKey {
    public static final SharedPrefsCompanion Companion = new SharedPrefsCompanion();
    public final SharedPreferences preferences;

    public SharedPrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
