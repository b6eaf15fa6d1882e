package app.launcher;

/**
 * Told when the state it shows has changed.
 */
public interface ActionHandler {
    /** The state shown has changed; a handler that shows nothing of it ignores this. */
    default void onChanged() {
    }

    /**
     * Enables or disables the handler's action (a dialog's action is enabled only for a value it
     * can apply); a handler without an action of its own has nothing to enable.
     */
    default void setEnabled(boolean enabled) {
    }
}
