package app.launcher;

/**
 * Schedules the app's report work.
 */
public interface ReportSource {
}
