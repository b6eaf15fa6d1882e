package app.launcher;

/** Manages the staging activity that opens before the home screen. */
public class StagingActivityManager {
}
