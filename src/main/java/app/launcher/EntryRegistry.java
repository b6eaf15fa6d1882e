/*
 * Registry that maps PackageUser keys to EntryItem values in insertion order. It can flatten every
 * entry's items into one list or empty them all, and iterating it yields map entries. It also
 * holds a main-looper Handler and a TipsState listener field.
 */
package app.launcher;

import kotlin.jvm.internal.markers.KMappedMarker;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

final public class EntryRegistry implements Iterable, KMappedMarker {
    /**
     * LinkedHashMap keeps insertion order, so getAllItems returns items grouped by entry in the
     * order the entries were added.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
    public TipsState listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final EntryItem getEntry(PackageUser key) {
        return (EntryItem) this.entries.get(key);
    }

    // Collects the items of all entries into one list
    public final ArrayList getAllItems() {
        Iterable values = this.entries.values();
        ArrayList list = new ArrayList();
        for (EntryItem entry : (Iterable<EntryItem>) values) {
            CollectionUtils.addAll(list, entry.items);
        }
        return list;
    }

    public final void clear() {
        Iterator it = this.entries.keySet().iterator();
        while (it.hasNext()) {
            // The key comes from this map, so a null here only means the key maps to null.
            EntryItem entry = getEntry((PackageUser) it.next());
            if (entry != null) {
                ArrayList items = entry.items;
                // Only entries that actually lose items are told of the change; entries that were
                // already empty stay silent.
                if (!items.isEmpty()) {
                    items.clear();
                    entry.notifyChanged();
                }
            }
        }
    }

    @Override
    public final Iterator iterator() {
        // Yields Map.Entry objects of key and EntryItem, not bare EntryItems.
        return this.entries.entrySet().iterator();
    }
}
