package app.launcher;

/**
 * Where a batch of logged events goes: a backend and the priority of its uploads.
 */
public interface EventContext {
}
