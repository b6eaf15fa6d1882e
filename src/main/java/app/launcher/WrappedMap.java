package app.launcher;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** A map view over a multimap's key to values map. */
public class WrappedMap extends AbstractMap {
    public final EmptyMultimap owner;
    public final Map backingMap;

    public WrappedMap(EmptyMultimap owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public Set entrySet() {
        return backingMap.entrySet();
    }

    @Override
    public Object get(Object key) {
        return backingMap.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return backingMap.containsKey(key);
    }
}
