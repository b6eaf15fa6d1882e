package app.launcher;

/**
 * Empty interface; it declares no members.
 */
public interface Marker {}
