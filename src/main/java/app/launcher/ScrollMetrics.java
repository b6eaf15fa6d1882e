package app.launcher;

/**
 * The space the fast scrollbar's track keeps free: above it, below it and at the list's start
 * and end edges.
 */
public final class ScrollMetrics {
    public final int top;
    public final int bottom;
    public final int start;
    public final int end;

    public ScrollMetrics(int top, int bottom, int start, int end) {
        this.top = top;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }
}
