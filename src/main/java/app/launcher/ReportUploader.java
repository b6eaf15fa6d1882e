package app.launcher;

/**
 * Sends crash reports to the crash reporting service. That service is not reached from this app,
 * so no report is sent; a report's file is deleted once its send task has finished.
 */
public final class ReportUploader {
}
