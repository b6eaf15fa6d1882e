/*
 * Pairs an item payload with an integer rank and orders instances by rank alone, ascending, so
 * sorting puts lower ranks first.
 */
package app.launcher;

public final class RankedItem implements Comparable {
    public final int rank;
    public final ItemPayload payload;

    public RankedItem(int rank, ItemPayload payload) {
        this.rank = rank;
        this.payload = payload;
    }

    @Override
    public final int compareTo(Object other) {
        // Comparing against any other type throws ClassCastException.
        RankedItem o = (RankedItem) other;
        return Integer.compare(this.rank, o.rank);
    }
}
