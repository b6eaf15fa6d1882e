package app.launcher;

/**
 * Told when the state it shows has changed.
 */
public interface ActionHandler {
}
