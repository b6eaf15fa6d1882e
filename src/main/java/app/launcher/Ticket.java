package app.launcher;

/** The handle of a request that waits in the launcher app's queue until it is dispatched. */
public interface Ticket {
}
