package b;

/**
 * The database access that ServiceBundle holds with its other shared services: the app's
 * preferences (PrefsHolder), which the support mail reads. It declares no members.
 */
public interface DatabaseAccess {
}
