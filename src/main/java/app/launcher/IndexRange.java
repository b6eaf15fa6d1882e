package app.launcher;

/** The ints from first to end inclusive, by step. */
public final class IndexRange extends IndexProgression {
    public IndexRange(int first, int end, int step) {
        super(first, end, step);
    }
}
