package app.launcher;

/** Reaches one field of a value being parsed; kind tells which field and what owner is. */
public final class FieldAccessor {
    public final int kind;
    public final Object owner;

    public FieldAccessor(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
