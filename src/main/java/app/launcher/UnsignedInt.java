/*
 * Wraps an int and treats its 32 bits as unsigned for ordering and printing, while equality and
 * hash use the raw bits.
 */
package app.launcher;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int i) {
        this.value = i;
    }

    /**
     * Throws ClassCastException when other is not an UnsignedInt; for example -1 (all bits set)
     * sorts above 1.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        int other2 = ((UnsignedInt) other).value;
        // Flipping the sign bit maps unsigned order onto signed order
        return Integers.compare(this.value ^ Integer.MIN_VALUE, other2 ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof UnsignedInt) && this.value == ((UnsignedInt) other).value;
    }

    @Override
    public final int hashCode() {
        // The raw bits serve as the hash, matching equals, which compares those same bits.
        return this.value;
    }

    @Override
    public final String toString() {
        // Widening to long and keeping the low 32 bits prints the unsigned value, so -1 prints as
        // 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }
}
