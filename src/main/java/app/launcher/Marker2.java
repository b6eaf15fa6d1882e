/*
 * Declares an empty annotation type that carries no values.
 */
package app.launcher;

public @interface Marker2 {}
