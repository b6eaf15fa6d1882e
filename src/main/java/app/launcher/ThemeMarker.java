/*
 * Empty final class with no members, usable only as a type.
 */
package app.launcher;

public final class ThemeMarker {}
