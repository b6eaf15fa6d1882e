package app.launcher;

import java.util.Comparator;

/**
 * Orders list entries; kind 1 menu entries by label, kind 11 puts the most used app entries first,
 * kind 15 the user's font files newest first.
 */
public final class EntryComparator implements Comparator<Object> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 1:
                return String.CASE_INSENSITIVE_ORDER.compare(((MenuEntry) first).label, ((MenuEntry) second).label);
            case 11:
                return Integer.compare(((BlacklistEntry) second).usageCount, ((BlacklistEntry) first).usageCount);
            case 15:
                return Long.compare(((java.io.File) second).lastModified(), ((java.io.File) first).lastModified());
            default:
                throw new IllegalStateException("No comparator " + this.kind);
        }
    }
}
