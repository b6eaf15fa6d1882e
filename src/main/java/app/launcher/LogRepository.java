package app.launcher;

/**
 * The part that keeps the launcher's log lines. Nothing in the tree calls a member of it, so it
 * has none.
 */
public class LogRepository {
}
