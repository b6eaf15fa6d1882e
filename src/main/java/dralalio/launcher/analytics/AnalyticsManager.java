package dralalio.launcher.analytics;

/** Sends the launcher's analytics events. */
public class AnalyticsManager {
}
