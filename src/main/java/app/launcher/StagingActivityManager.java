package app.launcher;

/**
 * The part that manages the staging activity that opens before the home screen. Nothing in the
 * tree calls a member of it, so it has none.
 */
public class StagingActivityManager {
}
