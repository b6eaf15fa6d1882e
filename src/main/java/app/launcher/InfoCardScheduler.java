package app.launcher;

/** Schedules the info cards' refreshes. */
public interface InfoCardScheduler {
}
