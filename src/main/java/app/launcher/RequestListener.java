package app.launcher;

import java.util.Map;

/** Told of a RequestState's changes: a marked key that was drained, and a ready attribute map. */
public interface RequestListener {
    void onMarkedKeyDrained(String name, String key);

    void onMapReady(String name, Map map, boolean internal);
}
