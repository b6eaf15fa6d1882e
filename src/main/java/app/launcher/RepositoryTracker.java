package app.launcher;

/** The tracker that the app module binds (qualifier kind 11) and repositories receive. */
public interface RepositoryTracker {
}
