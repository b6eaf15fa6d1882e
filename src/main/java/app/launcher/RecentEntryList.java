/*
 * Keeps a list of entries capped at maxSize. Through recordUse it also keeps a per-value use
 * counter, which expires five minutes (300000 ms of elapsed realtime) after the value is first
 * recorded. Each public method is synchronized on the instance, and getItems returns an
 * unmodifiable copy, so callers never see later changes.
 */
package app.launcher;

import android.os.SystemClock;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecentEntryList {
    public final ArrayList entries;
    public int maxSize;

    public RecentEntryList(SecondElement element, int maxSize) {
        this.maxSize = maxSize;
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.entries = new ArrayList();
    }

    public RecentEntryList() {
        this.entries = new ArrayList();
        this.maxSize = 128;
    }

    public RecentEntryList(ArrayList entries) {
        this.entries = entries;
    }

    public synchronized List getItems() {
        return Collections.unmodifiableList(new ArrayList(this.entries));
    }

    public synchronized boolean replaceAll(List items) {
        this.entries.clear();
        int size = items.size();
        int i = this.maxSize;
        // Only the first maxSize items are kept: with maxSize 128 and 200 items, items 0 to 127
        // are copied. The result is true when anything was added.
        if (size > i) {
            List subList = items.subList(0, i);
            return this.entries.addAll(subList);
        }
        return this.entries.addAll(items);
    }

    public synchronized boolean recordUse(Integer index) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ArrayList arrayList = this.entries;
        Iterator it = arrayList.iterator();
        boolean ignored = false;
        int appended = 1;
        // Expired entries are pruned as the list is walked, and the expiry is never extended. With
        // maxSize 3, the first call appends an entry with 2 remaining, and calls two to four see
        // 2, 1 and 0, so only the fourth use within the window returns true.
        while (it.hasNext()) {
            RecentEntry entry = (RecentEntry) it.next();
            if (elapsedRealtime > entry.expiresAt) {
                it.remove();
            } else if (entry.value.equals(index)) {
                int r = entry.remaining;
                if (r <= 0) {
                    ignored = true;
                }
                entry.remaining = r - 1;
                appended = 0;
            }
        }
        if (appended != 0) {
            arrayList.add(new RecentEntry(index, elapsedRealtime + 300000L, this.maxSize - 1));
        }
        return ignored;
    }
}
