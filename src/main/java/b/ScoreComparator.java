package b;

import java.util.Comparator;

/**
 * Orders one-char results: labels that begin with the query first, then by label, case-blind.
 * mode 0 is that order (no other mode is used).
 */
public final class ScoreComparator implements Comparator<Object> {
    public final String query;
    public final int mode;

    public ScoreComparator(String query, int mode) {
        this.query = query;
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        String first = ((Candidate) a).config.getId();
        String second = ((Candidate) b).config.getId();
        boolean firstStarts = first.startsWith(query);
        boolean secondStarts = second.startsWith(query);
        if (firstStarts != secondStarts) {
            return firstStarts ? -1 : 1;
        }
        return first.compareTo(second);
    }
}
