package app.launcher;

/** A compiled SQL statement: reads the columns of its current row. */
public interface Statement {
    long getLong(int index);

    boolean isClosed();
}
