/*
 * Gives an item a fixed integer order and compares items by it, so ascending sorts put smaller
 * orders first.
 */
package app.launcher;

public abstract class OrderedItem implements Ordered {
    public final int order;

    public OrderedItem(int order) {
        this.order = order;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.order - ((OrderedItem) obj).order;
    }
}
