package app.launcher;

import kotlin.Pair;

/**
 * A provider of a chain (see GuardedDelegate) whose value joins the values of two providers, the
 * first before the second. The module is kept for the chain's later links.
 */
public final class ChainedDispatcher implements ValueSupplier {
    public final ValueSupplier first;
    public final ValueSupplier second;
    public final Object module;

    public ChainedDispatcher(ValueSupplier first, ValueSupplier second, Object module) {
        this.first = first;
        this.second = second;
        this.module = module;
    }

    @Override
    public Object get() {
        return new Pair(first.get(), second.get());
    }
}
