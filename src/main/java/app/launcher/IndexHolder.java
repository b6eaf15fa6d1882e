/*
 * Mutable holder for one int index, which starts at -1 until a caller assigns one.
 */
package app.launcher;

public final class IndexHolder {

    public int index = -1;
}
