package app.launcher;

/** A parse step that reads one value, described by name, and hands it to its accessor. */
public final class NamedField {
    public final FieldAccessor accessor;
    public final String name;

    public NamedField(FieldAccessor accessor, String name) {
        this.accessor = accessor;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
