package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in the preferences under key, each entry followed by separator
 * (TaskRunnable case 14 writes it back).
 */
public final class PersistedQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public PersistedQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
