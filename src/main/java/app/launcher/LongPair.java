/*
 * An immutable pair of longs that is compared and hashed by value.
 */
package app.launcher;

public final class LongPair {
    public static final LongPairCompanion Companion = new LongPairCompanion();
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongPair)) {
            return false;
        }
        LongPair longPair = (LongPair) other;
        return this.first == longPair.first && this.second == longPair.second;
    }

    @Override
    public final int hashCode() {
        long j = this.first;
        long j2 = this.second;
        // Each long is folded to an int by XORing its high and low halves, the way Long.hashCode
        // does, and the two are then combined as 31*first + second.
        return (((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        // The second value is printed before the first, so LongPair(1, 2) gives "2:1".
        return this.second + ":" + this.first;
    }
}
