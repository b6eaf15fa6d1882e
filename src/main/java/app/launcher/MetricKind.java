package app.launcher;

/** The kinds of metrics collection whose state is reported: crash reports and performance. */
public enum MetricKind {
    CRASHLYTICS,
    PERFORMANCE
}
