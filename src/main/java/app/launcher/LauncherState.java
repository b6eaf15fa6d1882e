package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * A fragment transition between two states: its operations, the runner that prepares, starts and
 * completes it, the prepared result (null marks it skipped) and the controller it completes with.
 */
public final class LauncherState {
    public final TaskRunner runner;
    /** The same runner as {@link #runner}; prepare() is called through this name. */
    public final TaskRunner taskRunner;
    public final ArrayList items;
    public final Object fromState;
    public final Object toState;
    public final Object controller;
    public Object result;
    public boolean skipped;

    public LauncherState(TaskRunner runner, ArrayList items, Object fromState, Object toState, Object controller) {
        this.runner = runner;
        this.taskRunner = runner;
        this.items = items;
        this.fromState = fromState;
        this.toState = toState;
        this.controller = controller;
    }

    /** The app-wide state: the set-launcher prompt setting and whether this client is outdated. */
    public SharedPreferences preferences;
    public final ListenerList<Listener> listeners = new ListenerList<>();
    public final String changeKey = "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT";
    /** Set once the server refused this client version; secret commands are then not run. */
    public boolean isClientOutdated;

    public LauncherState(SharedPreferences preferences) {
        this(null, null, null, null, null);
        this.preferences = preferences;
    }

    public final boolean currentValue() {
        return preferences.getBoolean(changeKey, false);
    }

    /** Hears of a change of the setting under key. */
    public interface Listener {
        void onChanged(String key, Object value);
    }
}
