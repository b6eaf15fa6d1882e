package app.launcher;

import java.util.Collections;

/** The two-digit format of one time field (hour, minute or second). */
public class TimeFieldFormat implements FormatStructure {
    public final String field;

    public TimeFieldFormat(String field) {
        this.field = field;
    }

    @Override
    public FieldGroup getFields() {
        return new FieldGroup(Collections.singletonList(this.field), Collections.emptyList());
    }

    @Override
    public FormatSchema getSchema() {
        return new FormatSchema();
    }

    @Override
    public String toString() {
        return this.field;
    }
}
