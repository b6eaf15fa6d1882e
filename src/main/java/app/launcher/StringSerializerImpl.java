package app.launcher;

import java.util.Collections;

/**
 * The UTC offset's whole hours: a signed number field of at least two digits. Its field carries
 * the offset's sign, so SignedFormatStructure can wrap it (TextBuilder.clearLog, the offset hours).
 */
public final class StringSerializerImpl implements FormatStructure, FormatField, FormatField.Spec {
    /** The sign of the offset, shared by the offset's fields. */
    public final FieldEntry sign = new FieldEntry();

    @Override
    public FieldGroup getFields() {
        return new FieldGroup(Collections.singletonList(this), Collections.emptyList());
    }

    @Override
    public FormatSchema getSchema() {
        return new FormatSchema();
    }

    @Override
    public FormatField.Spec getSpec() {
        return this;
    }

    @Override
    public FieldSign getSign() {
        return sign;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringSerializerImpl;
    }

    @Override
    public int hashCode() {
        return StringSerializerImpl.class.hashCode();
    }

    @Override
    public String toString() {
        return "offset hours";
    }
}
