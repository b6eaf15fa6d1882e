package app.launcher;

/** Makes the workers that clean up old files. */
public class CleanupWorkerFactory {
}
