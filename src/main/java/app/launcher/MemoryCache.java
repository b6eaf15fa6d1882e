package app.launcher;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Keeps decoded bitmaps by key, least recently used first out, within the budget's bytes. */
public final class MemoryCache {
    public final MemoryBudget budget;
    public final LayerHolder layers;
    public final LruCache<Object, Bitmap> cache;

    public MemoryCache(MemoryBudget budget, LayerHolder layers) {
        this.budget = budget;
        this.layers = layers;
        this.cache = new LruCache<Object, Bitmap>((int) Math.min(Integer.MAX_VALUE, budget.maxBytes)) {
            @Override
            protected int sizeOf(Object key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
    }

    public final Bitmap get(Object key) {
        return cache.get(key);
    }

    public final void put(Object key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
