package app.launcher;

/** Watches whether the device is online. */
public class NetworkStateMonitor {
}
