package app.launcher;

public class AnalyticsLogger {
}
