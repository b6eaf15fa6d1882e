package app.launcher;

/**
 * Base for statements that keep the owning database and their SQL text.
 */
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
        // Reads column 0 as a long and treats any nonzero value as closed; the closed flag is not
        // consulted here.
        return getLong(0) != 0L;
    }

    /**
     * Call before using the statement; once closed is set, this reports the error and then throws.
     */
    public final void checkOpen() {
        if (closed) {
            CoroutineContextKt.reportError("statement is closed", 21);
            throw null;
        }
    }
}
