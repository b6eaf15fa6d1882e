/*
 * Abstract base type that declares no fields, constructors or methods.
 */
package app.launcher;

public abstract class BaseMarker2 {
}
