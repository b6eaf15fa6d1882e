package app.launcher;

/** Handles the back gesture. */
public class BackCallbackHandler {
}
