package app.launcher;

import java.util.Comparator;

/**
 * Orders ranked list items by their rank.
 */
public final class RankComparator implements Comparator {
    public final int id;

    public RankComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Ranked) first).getRank().compareTo(((Ranked) second).getRank());
    }
}
