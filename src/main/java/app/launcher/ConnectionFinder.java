package app.launcher;

/** Finds a connection for a call by trying the planner's plans in turn. */
public interface ConnectionFinder {
    ConnectionPlanner asBinder();

    PooledConnection getResult();

    void release();
}
