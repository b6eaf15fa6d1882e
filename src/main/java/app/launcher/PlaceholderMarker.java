/*
 * Empty final class with no members; only its type can be referenced.
 */
package app.launcher;

public final class PlaceholderMarker {}
