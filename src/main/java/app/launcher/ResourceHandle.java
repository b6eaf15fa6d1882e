package app.launcher;

/** A registration held while something is in use; [unregister] closes it. */
public final class ResourceHandle {
    public final AutoCloseable unregister;

    public ResourceHandle(AutoCloseable unregister) {
        this.unregister = unregister;
    }
}
