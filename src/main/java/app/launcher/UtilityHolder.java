/*
 * Declares an empty final class with no fields, methods or explicit constructors.
 */
package app.launcher;

public final class UtilityHolder {
}
