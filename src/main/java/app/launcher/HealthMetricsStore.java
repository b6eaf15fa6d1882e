package app.launcher;

/**
 * Keeps the counts of dropped events and the time of the last metrics upload.
 */
public interface HealthMetricsStore {
}
