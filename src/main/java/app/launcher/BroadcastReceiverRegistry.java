package app.launcher;

/**
 * The part that keeps the broadcast receivers that the launcher registers. Nothing in the tree
 * calls a member of it, so it has none.
 */
public class BroadcastReceiverRegistry {
}
