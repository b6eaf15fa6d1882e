package app.launcher;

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
}
