package b;

/** Wraps a value that cannot be serialized. */
public final class PlainWrapper implements Wrappable {
    public final Wrappable value;

    public PlainWrapper(Wrappable value) {
        this.value = value;
    }
}
