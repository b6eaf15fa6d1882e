package app.launcher;

/** A widget's size limits: its minimum height, minimum resize width and the range its height may be resized in. */
public final class WidgetSizeSpec {
    public final int minHeight;
    public final int minResizeWidth;
    public final SizeRange heightRange;

    public WidgetSizeSpec(int minHeight, int minResizeWidth, SizeRange heightRange) {
        this.minHeight = minHeight;
        this.minResizeWidth = minResizeWidth;
        this.heightRange = heightRange;
    }
}
