package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * Tracks the progress items shown now (LauncherTaskLambda2 10 compares them with a proposed list
 * and hands out snapshots when they differ).
 */
public class ProgressTracker {
    public final StateHolder stateHolder = new StateHolder();

    /** The items shown now. */
    public static final class State {
        public final List<ProgressItem> items;

        public State(List<ProgressItem> items) {
            this.items = items;
        }
    }

    /** Holds the current state; starts with no items. */
    public static final class StateHolder {
        private volatile State current = new State(Collections.emptyList());

        public State current() {
            return current;
        }

        public void set(State state) {
            this.current = state;
        }
    }
}
