package app.launcher;

/** Makes the sessions that the nodes of a home screen share. */
public interface SessionFactory {
}
