package app.launcher;

/**
 * Something that follows a node's settings and redraws when they change.
 */
public interface NodeChange {
}
