package app.launcher;

/** Schedules the syncs of categories and the home screen. */
public class SyncScheduler {
}
