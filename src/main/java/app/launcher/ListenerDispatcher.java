package app.launcher;

import kotlin.Pair;

/**
 * A provider of a chain (see GuardedDelegate) that pairs the module's value with the value of the
 * provider it depends on (the context resource). kind is the tag the chain was built with.
 */
public final class ListenerDispatcher implements ValueSupplier {
    public final int kind;
    public final DelegateProvider module;
    public final ValueSupplier dependency;

    public ListenerDispatcher(int kind, Object module, ValueSupplier dependency) {
        this.kind = kind;
        this.module = (DelegateProvider) module;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        return new Pair(module.getDelegateValue(), dependency.get());
    }
}
