package app.launcher;

import java.util.Collections;

/**
 * A directive for an unsigned number field: which field, its fewest digits and, when not null,
 * the width it is padded to with spaces. As a format structure it has that one field.
 */
public abstract class BaseKey implements FormatStructure {
    public final Object field;
    public final int minDigits;
    public final Integer spacePadding;

    public BaseKey(Object field, int minDigits, Integer spacePadding) {
        this.field = field;
        this.minDigits = minDigits;
        this.spacePadding = spacePadding;
    }

    @Override
    public FieldGroup getFields() {
        return new FieldGroup(Collections.singletonList(this.field), Collections.emptyList());
    }

    @Override
    public FormatSchema getSchema() {
        return new FormatSchema();
    }
}
