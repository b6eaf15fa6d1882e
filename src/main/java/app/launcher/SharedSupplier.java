/*
 * The shared instance wraps a DefaultProvider in a LazyInstance, and get returns that holder's
 * value field cast to ServiceInstance.
 */
package app.launcher;

public final class SharedSupplier implements ValueSupplier {
    public static final SharedSupplier instance = new SharedSupplier();
    public final LazyInstance lazyValue;

    public SharedSupplier() {
        DefaultProvider provider = new DefaultProvider();
        lazyValue = new LazyInstance(provider);
    }

    @Override
    public final Object get() {
        return (ServiceInstance) this.lazyValue.value;
    }
}
