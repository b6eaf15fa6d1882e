/*
 * Declares a class with no fields or methods, so its instances carry only identity.
 */
package app.launcher;

public final class EmptyMarker {
}
