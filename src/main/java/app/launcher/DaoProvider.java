package app.launcher;

/** The database access that the app module binds (qualifier kind 2); it is also found as MarkerB. */
public interface DaoProvider {
}
