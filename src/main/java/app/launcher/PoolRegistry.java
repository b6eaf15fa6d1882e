/*
 * Keeps a process-wide registry of pool instances in a static bucket; clearAll runs under the
 * class lock, so concurrent callers clear it one at a time.
 */
package app.launcher;

import java.util.Iterator;

public abstract class PoolRegistry {
    public static final RegistryBucket registry = new RegistryBucket(0);

    public static synchronized void clearAll() {
        Iterator it = ((BucketValues) registry.values()).iterator();
        // Any registered entry ends in a NullPointerException.
        if (it.hasNext()) {
            ((PoolRegistry) it.next()).getClass();
            throw null;
        }
        registry.clear();
    }
}
