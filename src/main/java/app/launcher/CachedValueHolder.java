package app.launcher;

import java.util.ArrayList;

/** A value computed once and kept until the source it came from changes; onInvalidate runs then. */
public final class CachedValueHolder {
    public final Object lock = new Object();
    public Object cachedValue;
    public final Runnable onInvalidate;
    public final ArrayList listeners = new ArrayList();

    public CachedValueHolder(Runnable onInvalidate) {
        this.onInvalidate = onInvalidate;
    }
}
