/*
 * An inclusive range of long values whose bounds are exposed through BoundedRange as boxed
 * Comparable values. Any range whose start exceeds its end counts as empty, as EMPTY (1..0) does.
 */
package b;

public final class ContinuationChain extends LongStepRange implements BoundedRange {
    public static final ContinuationChain EMPTY = new ContinuationChain(1L, 0L);

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ContinuationChain)) {
            return false;
        }
        // Two empty ranges are equal whatever their bounds, so 5..2 equals 1..0. Otherwise both
        // bounds must match.
        if (!isEmpty() || !((ContinuationChain) obj).isEmpty()) {
            ContinuationChain longRange = (ContinuationChain) obj;
            if (!(this.start == longRange.start && this.end == longRange.end)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every empty range returns -1, which agrees with equals ignoring the bounds of empty
        // ranges.
        if (isEmpty()) {
            return -1;
        }
        long first = this.start;
        long last = this.end;
        return (int) (31 * (first ^ (first >>> 32)) + (last ^ (last >>> 32)));
    }

    @Override
    public final boolean isEmpty() {
        return this.start > this.end;
    }

    @Override
    public final Comparable getEnd() {
        return this.end;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(this.start).append("..").append(this.end).toString();
    }

    public ContinuationChain(long first, long last) {
        super(first, last);
    }
}
