/*
 * Removes one item from an ItemTracker when invoked with a Boolean. A true argument first reports
 * the removal by the item's id. The tracker then begins the removal and queues a refresh unless
 * one is already scheduled. Finally the item leaves the tracker's items list for kind 0, or its
 * pending list for any other kind.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class ItemRemovalAction implements Function1 {
    public final int kind;
    public final ItemTracker tracker;
    public final Item item;

    public ItemRemovalAction(ItemTracker tracker, Item item, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The argument must be a Boolean: a null or any other type fails on the cast or
                // the unboxing before anything is removed.
                if (((Boolean) arg).booleanValue()) {
                    ItemTracker.notifyRemoved(this.item.getItemId());
                }
                this.tracker.beginRemoval(this.item);
                if (!this.tracker.isRefreshScheduled()) {
                    this.tracker.queueRefresh();
                }
                this.tracker.items.remove(this.item);
                break;
            default:
                if (((Boolean) arg).booleanValue()) {
                    ItemTracker.notifyRemoved(this.item.getItemId());
                }
                this.tracker.beginRemoval(this.item);
                if (!this.tracker.isRefreshScheduled()) {
                    this.tracker.queueRefresh();
                }
                this.tracker.pending.remove(this.item);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
