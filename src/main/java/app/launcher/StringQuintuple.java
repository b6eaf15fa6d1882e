/*
 * Holds five strings, but its identity rests on primary alone: equals, hashCode and toString each
 * read only that field.
 */
package app.launcher;

public final class StringQuintuple {
    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final String quaternary;
    public final String quinary;

    public StringQuintuple(String primary, String secondary, String tertiary, String quaternary, String quinary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances with the same primary but different other strings are equal; areEqual also
        // treats two null primaries as equal.
        return obj instanceof StringQuintuple && kotlin.jvm.internal.Intrinsics.areEqual(((StringQuintuple) obj).primary, this.primary);
    }

    @Override
    public final int hashCode() {
        return this.primary.hashCode();
    }

    @Override
    public final String toString() {
        return this.primary;
    }
}
