package app.launcher;

/** A connection that is kept in the pool for reuse. */
public interface PooledConnection {
}
