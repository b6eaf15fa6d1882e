package app.launcher;

/** An event that starts the first-start flow. */
public interface LaunchEvent {
}
