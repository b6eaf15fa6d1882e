package app.launcher;

/**
 * Empty interface with no members.
 */
public interface Marker {}
