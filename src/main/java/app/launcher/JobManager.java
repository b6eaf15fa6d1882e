package app.launcher;

/** Runs the launcher's background jobs. */
public class JobManager {
}
