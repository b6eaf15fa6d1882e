/*
 * Declares a single close method for objects that hold something to be released.
 */
package app.launcher;

public interface Releasable {
    void close();
}
