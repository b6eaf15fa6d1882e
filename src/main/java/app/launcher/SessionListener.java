package app.launcher;

/** Told when a session starts or ends. */
public interface SessionListener {
}
