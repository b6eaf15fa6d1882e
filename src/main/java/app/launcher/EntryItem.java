package app.launcher;

import java.util.ArrayList;

/**
 * One entry of an EntryRegistry: the items (notifications) held for one package and user. The
 * search drag callbacks pass entries of this type too.
 */
public class EntryItem {
    public final EntryRegistry registry;
    public final PackageUser key;
    public final ArrayList items = new ArrayList();

    public EntryItem(EntryRegistry registry, PackageUser key) {
        this.registry = registry;
        this.key = key;
    }

    /** Tells the registry's listener, on the main thread, that this entry's items changed. */
    public void notifyChanged() {
        final EntryRegistry owner = this.registry;
        if (owner == null) {
            return;
        }
        owner.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TipsState listener = owner.listener;
                if (listener != null) {
                    listener.onEntryChanged(EntryItem.this);
                }
            }
        });
    }
}
