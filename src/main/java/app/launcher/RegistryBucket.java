package app.launcher;

import java.util.HashMap;

/** A map of registered entries whose values view can be walked and cleared. */
public final class RegistryBucket extends HashMap {
    public RegistryBucket(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public BucketValues values() {
        return new BucketValues(super.values());
    }
}
