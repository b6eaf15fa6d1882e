package app.launcher;

/**
 * The last provider of a chain (see GuardedDelegate): it hands out the value of the provider it
 * wraps. kind is the tag the chain was built with.
 */
public final class ResultDispatcher implements ValueSupplier {
    public final int kind;
    public final ValueSupplier source;

    public ResultDispatcher(int kind, ValueSupplier source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
