package app.launcher;

/**
 * A provider that asks the provider it wraps once, on first use, and hands out that same value
 * afterwards (thread-safe, double-checked).
 */
public final class ProviderCache implements ValueSupplier {
    private static final Object UNSET = new Object();
    private volatile ValueSupplier provider;
    private volatile Object instance = UNSET;

    private ProviderCache(ValueSupplier provider) {
        this.provider = provider;
    }

    /** Wraps the provider, unless it is already cached. */
    public static ValueSupplier wrap(ValueSupplier provider) {
        if (provider instanceof ProviderCache) {
            return provider;
        }
        return new ProviderCache(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    // The wrapped provider is no longer needed once its value is kept.
                    provider = null;
                }
            }
        }
        return result;
    }
}
