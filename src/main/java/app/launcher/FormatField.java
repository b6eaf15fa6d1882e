package app.launcher;

/** One field of a date-time format; its spec tells the field's sign, if it has one. */
public interface FormatField {
    Spec getSpec();

    interface Spec {
        FieldSign getSign();
    }
}
