package app.launcher;

/** The fields that a free-form date and time format parsed, as its value. */
public final class FieldsValue {
    public final PartialFields fields;

    public FieldsValue(PartialFields fields) {
        this.fields = fields;
    }

    public final Object get(String name) {
        return fields.fields.get(name);
    }
}
