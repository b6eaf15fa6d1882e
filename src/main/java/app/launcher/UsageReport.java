package app.launcher;

/** Builds the app usage report (how often each app is used) from the settings' usage thresholds. */
public final class UsageReport {
    public final Object settings;

    public UsageReport(Object settings) {
        this.settings = settings;
    }
}
