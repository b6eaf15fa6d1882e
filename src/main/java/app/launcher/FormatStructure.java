package app.launcher;

/**
 * A date-time format's structure: its fields and the schema that parses and prints them.
 */
public interface FormatStructure extends BuilderNode {
    FieldGroup getFields();

    FormatSchema getSchema();
}
