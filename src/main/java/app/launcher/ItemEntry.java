package app.launcher;

/**
 * An entry that a suspended SuspendTarget.process works through; its frame (SuspendingDispatch)
 * keeps the entries across a suspension. Nothing in the tree reads an entry's members yet.
 */
public interface ItemEntry {
}
