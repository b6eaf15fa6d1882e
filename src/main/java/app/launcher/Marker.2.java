package app.launcher;

/**
 * Empty interface that carries no methods.
 */
public interface Marker {
}
