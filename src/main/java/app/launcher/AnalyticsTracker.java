package app.launcher;

/** Knows the widgets placed on the home screen. */
public interface AnalyticsTracker {
}
