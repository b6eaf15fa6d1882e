/*
 * Checked exception that carries only a message describing a data problem.
 */
package app.launcher;

public final class DataException extends Exception {
    public DataException(String str) {
        super(str);
    }
}
