package app.launcher;

/** The key of a node's state: nodes with the same key are the same node. */
public interface NodeKey {
}
