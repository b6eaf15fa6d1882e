package app.launcher;

/**
 * Raw Comparable, so compareTo takes any Object.
 */
public interface Ranked extends Comparable {
    Rank getRank();
}
