package dralalio.launcher.analytics;

/**
 * The part that sends the launcher's analytics events. Nothing in the tree calls a member of it,
 * so it has none.
 */
public class AnalyticsManager {
}
