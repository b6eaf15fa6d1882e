package app.launcher;

/**
 * Both fields are set to 0 in every case, so all instances are equal and hash alike.
 */
public final class IntPair {
    public static final int DEFAULT = 0;
    public final int first;
    public final int second;

    static {
        // Evaluated for side effects only; the results are discarded
        IntPairKind.of(0);
        IntPairKind.of(1);
        IntPairKind.of(2);
        IntPairKind.of(3);
    }

    /**
     * The spec argument is not read.
     */
    public IntPair(IntPairSpec spec) {
        this.first = 0;
        this.second = 0;
    }

    /** A pair read back from a parcel (ParcelCreator type 14): first, then second. */
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) other;
        return this.first == intPair.first && this.second == intPair.second;
    }

    @Override
    public final int hashCode() {
        // With both fields 0 this gives 16337 * 31 * 31 = 15699857.
        return (((16337 + this.first) * 31) + this.second) * 31;
    }
}
