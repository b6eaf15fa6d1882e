/*
 * Declares an empty interface that carries no methods and acts only as a type.
 */
package app.launcher;

public interface Marker {
}
