package app.launcher;

/**
 * Marker interface with no members of its own.
 */
public interface FontSource extends SerialMarker {
}
