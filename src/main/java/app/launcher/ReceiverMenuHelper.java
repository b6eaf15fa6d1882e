/*
 * Abstract helper whose two untyped fields hold different things depending on the constructor:
 * SparseIntArrays, a Context with a menu-item cache, a ContextHolder with a broadcast receiver, or
 * a string and a Bundle. Each method casts the fields to the type it needs, so only the methods
 * that match how the instance was built can work. Subclasses supply group sizes, the intent
 * filter, the item count and a Flow. countWrappedRows and getOffsetInRow lay items of varying
 * width into rows of fixed width, and registerReceiver pairs with unregisterReceiver.
 */
package app.launcher;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MenuItem;

import java.util.List;
import kotlinx.coroutines.flow.Flow;
import androidx.core.internal.view.SupportMenuItem;

public abstract class ReceiverMenuHelper {
    public Object receiver;

    public Object target;

    public ReceiverMenuHelper() {
        this.receiver = new SparseIntArray();
        this.target = new SparseIntArray();
    }

    public ReceiverMenuHelper(Object obj) {
        this.receiver = obj;
    }

    public ReceiverMenuHelper(ContextHolder contextHolder) {
        this.target = contextHolder;
    }

    public ReceiverMenuHelper(String periodicTaskInfo, Bundle refreshableState) {
        this.receiver = periodicTaskInfo;
        this.target = refreshableState;
    }

    /**
     * Items that are not a SupportMenuItem come back unchanged. Each other item gets one
     * WrappedMenuItem, cached in a MenuItemMap kept in target, so repeated calls return the same
     * wrapper. receiver must be a Context here.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (!(item instanceof SupportMenuItem)) {
            return item;
        }
        SupportMenuItem supportItem = (SupportMenuItem) item;
        if (this.target == null) {
            this.target = new MenuItemMap(0);
        }
        MenuItem cachedItem = (MenuItem) ((MenuItemMap) this.target).get(supportItem);

        if (cachedItem == null) {
            Context context = (Context) this.receiver;

            cachedItem = new WrappedMenuItem(context, supportItem);
            ((MenuItemMap) this.target).put(supportItem, cachedItem);
        }
        return cachedItem;
    }

    public abstract Flow createObservable();

    public abstract IntentFilter createIntentFilter();

    public abstract int getGroupSize(int position);

    public abstract int getItemCount();

    public abstract void onReset();

    /**
     * Returns the zero-based row of item n. The sizes of items before n are summed, and a row
     * closes when the sum hits maxColumns exactly or overflows, in which case the overflowing item
     * opens the next row. Item n adds one more row if it does not fit in what is left. With sizes
     * 2, 2, 1 and maxColumns 3, n = 2 gives row 1.
     */
    public int countWrappedRows(int n, int maxColumns) {
        int groupSize = getGroupSize(n);
        int currentIdx = 0;
        int rowsCount = 0;
        int accumulatedWidth = 0;

        while (currentIdx < n) {
            int w = getGroupSize(currentIdx);
            rowsCount += w;
            if (rowsCount == maxColumns) {
                accumulatedWidth++;
                rowsCount = 0;
            } else if (rowsCount > maxColumns) {
                accumulatedWidth++;
                rowsCount = w;
            }
            currentIdx++;
        }

        int finalOffset = rowsCount + groupSize;
        if (finalOffset > maxColumns) {
            return accumulatedWidth + 1;
        }
        return accumulatedWidth;
    }

    /**
     * Returns the column where item groupSize starts, using the same walk as countWrappedRows; an
     * item spanning the full width starts at 0. Sizes 2, 2, 1 with maxColumns 3 give 2 for item 2.
     */
    public int getOffsetInRow(int groupSize, int maxColumns) {
        int mGroupSize = getGroupSize(groupSize);
        if (mGroupSize == maxColumns) {
            return 0;
        }

        int i = 0;
        int offset = i;

        for (int position = i; position < groupSize; position++) {
            int itemSize = getGroupSize(position);
            offset += itemSize;
            if (offset == maxColumns) {
                offset = i;
            } else if (offset > maxColumns) {
                offset = itemSize;
            }
        }

        int s = offset + mGroupSize;
        if (s <= maxColumns) {
            i = offset;
        }
        return i;
    }

    /**
     * Unregistering first keeps at most one registration. With an empty filter nothing is
     * registered and receiver stays null.
     */
    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter filter = createIntentFilter();
        if (filter.countActions() != 0) {
            if (((MenuReceiver) this.receiver) == null) {
                this.receiver = new MenuReceiver(1, this);
            }
            Context context = ((ContextHolder) this.target).context;
            context.registerReceiver((MenuReceiver) this.receiver, filter);
        }
    }

    public synchronized Flow getOrCreateFlow() {
        Flow flow;

        List<Object> items = (List) this.target;
        if (items != null) {
            flow = new SourceFlow(2, items);
        } else {

            flow = new SourceFlow(new FlowProducer(this, null, 10));
        }
        return flow;
    }

    public void clearCache() {
        ((SparseIntArray) this.receiver).clear();
    }

    /**
     * Context throws IllegalArgumentException for a receiver that is not registered; it is ignored
     * so the field is still cleared.
     */
    public void unregisterReceiver() {
        MenuReceiver currentReceiver = (MenuReceiver) this.receiver;
        if (currentReceiver != null) {
            try {
                ((ContextHolder) this.target).context.unregisterReceiver(currentReceiver);
            } catch (IllegalArgumentException e) {
            }
            this.receiver = null;
        }
    }
}
