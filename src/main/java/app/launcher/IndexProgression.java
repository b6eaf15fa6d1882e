package app.launcher;

import kotlin.internal.ProgressionUtilKt;

/** The ints from first towards last by step; last is the final one reached. */
public class IndexProgression {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int first, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = ProgressionUtilKt.getProgressionLastElement(first, end, step);
        this.step = step;
    }
}
