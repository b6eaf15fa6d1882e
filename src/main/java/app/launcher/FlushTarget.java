package app.launcher;

/**
 * Holds buffered work that can be written out on request.
 */
public interface FlushTarget {
    void flush();
}
