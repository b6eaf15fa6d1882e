package app.launcher;

/**
 * The companion object of TextMetrics; it holds no state.
 */
public final class TextMetricsCompanion {
}
