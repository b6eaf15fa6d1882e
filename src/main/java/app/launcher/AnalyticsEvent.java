package app.launcher;

public class AnalyticsEvent {
}
