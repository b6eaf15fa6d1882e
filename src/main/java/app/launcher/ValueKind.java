package app.launcher;

/** The fields that a ValueType directive names. */
public enum ValueKind {
    INTEGER
}
