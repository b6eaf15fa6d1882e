package app.launcher;

/**
 * Schedules the upload of an event context's events; force reschedules an upload already planned.
 */
public interface UploadScheduler {
    void schedule(EventContext context, int attempt, boolean force);
}
