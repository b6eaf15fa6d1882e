package app.launcher;

/**
 * The part that makes the workers that clean up old files. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class CleanupWorkerFactory {
}
