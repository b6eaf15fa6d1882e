package app.launcher;

/**
 * The device's users and profiles, as the container hands them out; UserHandleWrapper is the one
 * that the callers cast it to.
 */
public interface DispatchContext {
}
