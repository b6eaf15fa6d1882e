package app.launcher;

/** The bounds, in the list's parent, spanned by the section header tiles; a side is null when unknown. */
public final class SpanTextTask2 {
    public final Integer left;
    public final Integer top;
    public final Integer right;
    public final Integer bottom;

    public SpanTextTask2(Integer left, Integer top, Integer right, Integer bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
