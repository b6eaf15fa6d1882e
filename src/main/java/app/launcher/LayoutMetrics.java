package app.launcher;

/** The home screen's layout measures. */
public interface LayoutMetrics {
}
