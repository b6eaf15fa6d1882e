package app.launcher;

/** Supplies a serializer of an account request's field; kind picks which. */
public final class SerializerSupplier {
    public final int kind;

    public SerializerSupplier(int kind) {
        this.kind = kind;
    }
}
