package app.launcher;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A repeated message field backed by an array list. EMPTY is the shared empty value of every fresh
 * message: it can't be changed (writes go to a copy).
 */
public final class ArrayRepeatedField extends ArrayList implements RepeatedField {
    public static final ArrayRepeatedField EMPTY = new ArrayRepeatedField(false);

    private final boolean modifiable;

    public ArrayRepeatedField(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public ArrayRepeatedField(Collection items) {
        super(items);
        this.modifiable = true;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object o) {
        ensureModifiable();
        return super.add(o);
    }

    @Override
    public void add(int index, Object o) {
        ensureModifiable();
        super.add(index, o);
    }

    @Override
    public Object set(int index, Object o) {
        ensureModifiable();
        return super.set(index, o);
    }

    @Override
    public Object remove(int index) {
        ensureModifiable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        ensureModifiable();
        return super.remove(o);
    }

    @Override
    public boolean addAll(Collection c) {
        ensureModifiable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        ensureModifiable();
        super.clear();
    }
}
