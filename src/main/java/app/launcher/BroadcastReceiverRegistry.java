package app.launcher;

/** Keeps the broadcast receivers that the launcher registers. */
public class BroadcastReceiverRegistry {
}
