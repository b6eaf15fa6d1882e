package app.launcher;

/**
 * Shared provider whose get returns the ThemeRepository held by its StoreHolder.
 */
public final class SingletonProvider implements Provider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final StoreHolder store;

    public SingletonProvider() {
        ThemeStoreSource source = new ThemeStoreSource();
        this.store = new StoreHolder(source);
    }

    @Override
    public final Object get() {
        // The cast fails if the holder's value is not a ThemeRepository.
        return (ThemeRepository) this.store.value;
    }
}
