/*
 * Receives state events, plus a separate notice with no argument when the state changes.
 */
package app.launcher;

public interface StateListener {
    void onEvent(StateEvent stateEvent);

    void onStateChanged();
}
