package app.launcher;

/**
 * The part that schedules the syncs of categories and the home screen. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class SyncScheduler {
}
