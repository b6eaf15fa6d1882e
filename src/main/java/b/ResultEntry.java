package b;

import app.launcher.MatchResult;

/**
 * A candidate that matched a query, with how well: fewer typos first, then an earlier start,
 * then a shorter label.
 */
public final class ResultEntry implements Comparable<ResultEntry> {
    public final Candidate entry;
    public final MatchResult match;
    public final String query;

    public ResultEntry(Candidate entry, MatchResult match, String query) {
        this.entry = entry;
        this.match = match;
        this.query = query;
    }

    @Override
    public int compareTo(ResultEntry other) {
        if (match.kind != other.match.kind) {
            return Integer.compare(match.kind, other.match.kind);
        }
        if (match.index != other.match.index) {
            return Integer.compare(match.index, other.match.index);
        }
        return Integer.compare(entry.config.getId().length(), other.entry.config.getId().length());
    }
}
