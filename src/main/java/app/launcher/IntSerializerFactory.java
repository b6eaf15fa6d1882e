package app.launcher;

/** Supplies the serializer of a purchase model's field; kind picks which. */
public final class IntSerializerFactory {
    public final int kind;

    public IntSerializerFactory(int kind) {
        this.kind = kind;
    }
}
