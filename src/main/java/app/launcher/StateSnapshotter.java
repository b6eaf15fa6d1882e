package app.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** Takes snapshots of registered states: each key has a function that gives its state now. */
public class StateSnapshotter {
    private final Map<String, Function0> sources = new ConcurrentHashMap<>();

    public final void register(String key, Function0 source) {
        sources.put(key, source);
    }

    /** The state the request names, as it is now; null when nothing is registered under its key. */
    public static Object snapshot(StateSnapshotter snapshotter, SnapshotRequest request) {
        Function0 source = snapshotter.sources.get(request.key);
        return source == null ? null : source.invoke();
    }
}
