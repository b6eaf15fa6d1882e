package common;

import java.util.AbstractList;

import app.launcher.ObservableTipList;

/**
 * The entries of an enum, in declaration order, as a read-only list.
 */
public final class EnumEntryList extends AbstractList implements ObservableTipList {
    private final Enum[] entries;

    public EnumEntryList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
