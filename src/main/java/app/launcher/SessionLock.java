package app.launcher;

import android.content.SharedPreferences;

/** The crash report's session: the preferences that hold the reporting user's id. */
public final class SessionLock {
    public final SharedPreferences preferences;

    public SessionLock(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
