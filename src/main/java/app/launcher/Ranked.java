package app.launcher;

/**
 * Raw Comparable, so compareTo takes any Object.
 */
public interface Ranked extends Comparable {
    Rank getRank();

    /** Ranked items order by their ranks (the other item must be Ranked too). */
    @Override
    default int compareTo(Object other) {
        return getRank().compareTo(((Ranked) other).getRank());
    }
}
