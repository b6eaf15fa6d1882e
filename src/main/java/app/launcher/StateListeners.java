package app.launcher;

import java.util.ArrayList;

/**
 * The listeners told when the info state changes, in the order they were added.
 */
public final class StateListeners {
    public final ArrayList<StateListener> listeners = new ArrayList<>();
}
