package app.launcher;

/** A service that a service bundle carries. */
public interface PluginReceiver {
}
