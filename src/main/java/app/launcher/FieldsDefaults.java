package app.launcher;

/** The empty fields a free-form date and time parse starts from. */
public final class FieldsDefaults {
    public static final PartialFields DEFAULT = new PartialFields();
}
