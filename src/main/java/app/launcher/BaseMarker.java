/*
 * Declares an empty abstract class that can serve only as a supertype.
 */
package app.launcher;

abstract public class BaseMarker {}
