package app.launcher;

/** The app's side of the measurement service: null until the service is bound. */
public class AnalyticsClient {
    public MeasurementService measurementService;
}
