package app.launcher;

/**
 * Refers to one format structure, so it can be added to a builder or wrapped with a sign.
 */
public final class ReferenceSerializer implements BuilderNode {
    public final FormatStructure format;

    public ReferenceSerializer(FormatStructure format) {
        this.format = format;
    }

    public final FormatSchema getSchema() {
        return format.getSchema();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReferenceSerializer && format.equals(((ReferenceSerializer) other).format);
    }

    @Override
    public int hashCode() {
        return format.hashCode();
    }

    @Override
    public String toString() {
        return "ReferenceSerializer(" + format + ')';
    }
}
