package app.launcher;

/**
 * A block of work run while a guard (such as a database transaction) is held; its result is
 * handed back to the caller.
 */
public interface GuardedBlock {
    Object execute();
}
