package app.launcher;

/**
 * A value read through a delegate serializer: the parsed fields are converted into the value.
 */
public abstract class ProvidedValue {
    public abstract ParsedFields getTypeDescriptor();

    public abstract Object convert(ParsedFields parsed);

    public abstract MapSerializerWrapper getDelegate();
}
