package app.launcher;

/**
 * Empty interface, used as a type tag.
 */
public interface Marker {
}
