package app.launcher;

/**
 * The part that runs the launcher's background jobs. Nothing in the tree calls a member of it, so
 * it has none.
 */
public class JobManager {
}
