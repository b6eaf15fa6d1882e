package app.launcher;

import java.util.HashMap;
import java.util.Map;

/** Keeps values for a limited time, measured by its clock. */
public final class ExpiringCache {
    private static final long MAX_AGE_MILLIS = 60_000L;

    private final CacheClock clock;
    private final Map<Object, Object> values = new HashMap<>();
    private final Map<Object, Long> times = new HashMap<>();

    public ExpiringCache(CacheClock clock) {
        this.clock = clock;
    }

    public synchronized void put(Object key, Object value) {
        values.put(key, value);
        times.put(key, clock.now());
    }

    /** The value stored under key, or null when there is none or it is older than a minute. */
    public synchronized Object get(Object key) {
        Long time = times.get(key);
        if (time == null) {
            return null;
        }
        if (clock.now() - time > MAX_AGE_MILLIS) {
            values.remove(key);
            times.remove(key);
            return null;
        }
        return values.get(key);
    }
}
