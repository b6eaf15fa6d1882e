package app.launcher;

/** Where a scrollbar's track may run: its insets from the view's top, bottom, start and end. */
public final class ScrollbarMetrics {
    public final float top;
    public final float bottom;
    public final float start;
    public final float end;

    public ScrollbarMetrics(float top, float bottom, float start, float end) {
        this.top = top;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }
}
