/*
 * Immutable pair of long bounds, start and end, fixed at construction.
 */
package app.launcher;

public final class LongRange {
    public final long end;
    public final long start;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
