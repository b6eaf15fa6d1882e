package app.launcher;

/**
 * Told when the state it shows has changed.
 */
public interface ActionHandler {
    /** The state shown has changed; a handler that shows nothing of it ignores this. */
    default void onChanged() {
    }
}
