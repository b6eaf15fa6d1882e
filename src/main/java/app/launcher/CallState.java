package app.launcher;

/**
 * Takes an error raised while serving a call; event names what was being done, or is null.
 */
public interface CallState {
    void reportError(String event, Throwable error);
}
