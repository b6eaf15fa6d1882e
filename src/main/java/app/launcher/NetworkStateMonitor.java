package app.launcher;

/**
 * The part that watches whether the device is online. Nothing in the tree calls a member of it, so
 * it has none.
 */
public class NetworkStateMonitor {
}
