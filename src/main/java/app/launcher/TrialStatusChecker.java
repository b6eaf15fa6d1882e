package app.launcher;

/**
 * The part that tells whether the trial is running. Nothing in the tree calls a member of it, so
 * it has none.
 */
public class TrialStatusChecker {
}
