package app.launcher;

/** Reports the shortcut requests' metrics to the app's web API. */
public final class ShortcutMetricsReporter {
    public final ShortcutIndex api;
    public final ConstantsHolder constants;
    public final SourceProvider sourceProvider;
    public final MetricsReporter metricsReporter;

    public ShortcutMetricsReporter(ShortcutIndex api, ConstantsHolder constants, SourceProvider sourceProvider, MetricsReporter metricsReporter) {
        this.api = api;
        this.constants = constants;
        this.sourceProvider = sourceProvider;
        this.metricsReporter = metricsReporter;
    }
}
