package app.launcher;

/** Holds the instance that the home fragment builds its launcher-button item from. */
public final class ItemIProvider {
    public final Object instance;

    public ItemIProvider(Object instance) {
        this.instance = instance;
    }
}
