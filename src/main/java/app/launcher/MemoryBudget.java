package app.launcher;

/** How many bytes of decoded images a cache may keep, and the holder that tracks what it keeps. */
public final class MemoryBudget {
    public final long maxBytes;
    public final LayerHolder layers;

    public MemoryBudget(long maxBytes, LayerHolder layers) {
        this.maxBytes = maxBytes;
        this.layers = layers;
    }
}
