package app.launcher;

/**
 * The host of a preview scrollbar (PreviewScrollbar): the insets its track runs in (metrics) and
 * the index of the section where the track starts (trackRect), which the scrollbar turns into a
 * y position.
 */
public class PreviewScrollbarHost implements SearchScope {
    public final ScrollbarMetrics metrics;
    public final int trackRect;

    public PreviewScrollbarHost(ScrollbarMetrics metrics, int trackRect) {
        this.metrics = metrics;
        this.trackRect = trackRect;
    }
}
