package app.launcher;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map kept in insertion order that toMap() freezes; keys have indexes in that order. */
public final class PackageMap extends AbstractMap implements Serializable {
    public static final PackageMap EMPTY_MAP = new PackageMap().toMap();
    private final LinkedHashMap map = new LinkedHashMap();
    public int size;
    private boolean readOnly;

    public PackageMap toMap() {
        this.readOnly = true;
        return this;
    }

    public void checkMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Object old = this.map.put(key, value);
        this.size = this.map.size();
        return old;
    }

    @Override
    public void putAll(Map m) {
        checkMutable();
        this.map.putAll(m);
        this.size = this.map.size();
    }

    /** Adds key with no value: answers its index, or -(index + 1) when it was already there. */
    public int addKey(Object key) {
        int index = indexOf(key);
        if (index >= 0) {
            return -(index + 1);
        }
        put(key, null);
        return this.size - 1;
    }

    public int indexOf(Object key) {
        if (!this.map.containsKey(key)) {
            return -1;
        }
        int i = 0;
        for (Object k : this.map.keySet()) {
            if (k == null ? key == null : k.equals(key)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public void removeAt(int index) {
        checkMutable();
        Iterator it = this.map.keySet().iterator();
        for (int i = 0; i < index; i++) {
            it.next();
        }
        it.next();
        it.remove();
        this.size = this.map.size();
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Object old = this.map.remove(key);
        this.size = this.map.size();
        return old;
    }

    @Override
    public void clear() {
        checkMutable();
        this.map.clear();
        this.size = 0;
    }

    @Override
    public Object get(Object key) {
        return this.map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(this.map).entrySet();
    }
}
