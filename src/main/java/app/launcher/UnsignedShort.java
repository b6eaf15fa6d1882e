/*
 * Wraps a short and treats it as an unsigned 16-bit number for ordering and printing.
 */
package app.launcher;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    // compares the values as unsigned 16-bit numbers
    @Override
    public final int compareTo(Object obj) {
        short s = ((UnsignedShort) obj).value;
        // Masking with 65535 lifts negatives into the upper range: (short) -1 becomes 65535, so it
        // sorts after 1.
        return kotlin.jvm.internal.Intrinsics.compare(this.value & 65535, 65535 & s);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && this.value == ((UnsignedShort) obj).value;
    }

    public final int hashCode() {
        // The signed value still agrees with equals, since both compare the same raw bits.
        return this.value;
    }

    public final String toString() {
        // For example, (short) -2 prints as 65534.
        return String.valueOf(this.value & 65535);
    }
}
