/*
 * Declares one operation that returns a copy typed only as Copyable.
 */
package app.launcher;

public interface Copyable {
    Copyable copy();
}
