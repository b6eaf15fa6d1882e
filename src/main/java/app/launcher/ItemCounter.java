package app.launcher;

/** How many items a list numbers, so each item can tell its place among them. */
public final class ItemCounter {
    public final int count;

    public ItemCounter(int count) {
        this.count = count;
    }
}
