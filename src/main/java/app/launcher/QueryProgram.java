package app.launcher;

/**
 * The statement a bound query writes its values into; indices are SQLite's 1-based parameters.
 */
public interface QueryProgram {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindString(String value, int index);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);
}
