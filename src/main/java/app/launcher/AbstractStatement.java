/*
 * Base for SQL statements that keeps the owning database and SQL text, and tracks a closed flag
 * that subclasses check through checkOpen.
 */
package app.launcher;

public abstract class AbstractStatement implements Statement {

    public final SqlDatabase driver;
    public final String sql;
    public boolean closed;

    public AbstractStatement(final SqlDatabase driver, final String sql) {
        this.driver = driver;
        this.sql = sql;
    }

    @Override
    public final boolean isClosed() {
        // Reports the closed flag.
        return closed;
    }

    public final void checkOpen() {
        if (closed) {
            // After reporting, throw null raises a NullPointerException, so the caller never runs
            // on a closed statement.
            CoroutineContextKt.reportError("statement is closed", 21);
            throw null;
        }
    }
}
