package app.launcher;

/**
 * Uploads stored events and reports the client's health metrics from metricsStore.
 */
public class EventUploader {
    public final HealthMetricsStore metricsStore;

    public EventUploader(HealthMetricsStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
