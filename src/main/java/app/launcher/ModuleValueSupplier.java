package app.launcher;

/**
 * Provides the value of a provider chain's module: the module's GuardedDelegate hands it out.
 * kind is the tag the chain was built with.
 */
public final class ModuleValueSupplier implements ValueSupplier {
    public final int kind;
    public final DelegateProvider module;

    public ModuleValueSupplier(int kind, Object module) {
        this.kind = kind;
        this.module = (DelegateProvider) module;
    }

    @Override
    public Object get() {
        return module.getDelegateValue();
    }
}
