package app.launcher;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * The layout values of one view's constraint that the changelog page changes: the top connection
 * (to the bottom of topTarget or, through bottomTarget, to the top of a view), the baseline
 * connections, the height and its default, and the margins.
 */
public final class CircularReveal {
    public int topTarget = ConstraintSet.UNSET;
    public int bottomTarget = ConstraintSet.UNSET;
    public int startTarget = ConstraintSet.UNSET;
    public int endTarget = ConstraintSet.UNSET;
    public int baselineTarget = ConstraintSet.UNSET;
    public int height;
    public int width;
    public int bottomMargin;
    public int visibility;
    public int minMargin = Integer.MIN_VALUE;

    /** Takes the values of a constraint set's layout. */
    void readFrom(ConstraintSet.Layout layout) {
        topTarget = layout.topToBottom;
        bottomTarget = layout.topToTop;
        startTarget = layout.baselineToBaseline;
        endTarget = layout.baselineToTop;
        baselineTarget = layout.baselineToBottom;
        height = layout.mHeight;
        width = layout.heightDefault;
        bottomMargin = layout.bottomMargin;
        visibility = layout.topMargin;
        minMargin = layout.goneTopMargin;
    }

    /** Writes the values back into a constraint set's layout. */
    void writeTo(ConstraintSet.Layout layout) {
        layout.topToBottom = topTarget;
        layout.topToTop = bottomTarget;
        layout.baselineToBaseline = startTarget;
        layout.baselineToTop = endTarget;
        layout.baselineToBottom = baselineTarget;
        layout.mHeight = height;
        layout.heightDefault = width;
        layout.bottomMargin = bottomMargin;
        layout.topMargin = visibility;
        layout.goneTopMargin = minMargin;
    }
}
