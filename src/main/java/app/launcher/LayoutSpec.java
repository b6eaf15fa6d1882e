/*
 * Holds a fixed set of grid layout settings: column count, vertical centering, gaps, per-column
 * scale factors and flags. The array is stored as given and not copied, so changes made through
 * the caller's reference also show here.
 */
package app.launcher;

public final class LayoutSpec {
    public final int columns;
    public final boolean centerVertically;
    public final int horizontalGap;
    public final int verticalGap;
    public final int[] columnScaleFactor;
    public final int flags;

    public LayoutSpec(int columns, boolean centerVertically, int horizontalGap, int verticalGap, int[] columnScaleFactor, int flags) {
        this.columns = columns;
        this.centerVertically = centerVertically;
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        this.columnScaleFactor = columnScaleFactor;
        this.flags = flags;
    }
}
