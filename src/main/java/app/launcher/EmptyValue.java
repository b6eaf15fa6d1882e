/*
 * Class with no fields or methods beyond its implicit default constructor.
 */
package app.launcher;

public final class EmptyValue {}
