package app.launcher;

/** Lays a widget out to learn its size (LauncherAction 15 and the default branch). */
public interface LayoutMeasurer {
    Measurement measure(WidgetKey key);

    /** The result of a measuring: the widget's bounds. */
    final class Measurement {
        public final MeasuredBounds bounds;

        public Measurement(MeasuredBounds bounds) {
            this.bounds = bounds;
        }
    }
}
