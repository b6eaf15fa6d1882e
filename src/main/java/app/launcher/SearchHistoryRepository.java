package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's past searches: the queries whose results were opened, newest first, kept while the
 * app runs (it is made without storage). At most MAX_SIZE are kept.
 */
public class SearchHistoryRepository {
    public static final int MAX_SIZE = 5;
    private final ArrayList<String> queries = new ArrayList<>();

    /** A query whose result was opened goes to the front (once). */
    public synchronized void add(String query) {
        String trimmed = query.trim();
        if (trimmed.isEmpty()) return;
        queries.remove(trimmed);
        queries.add(0, trimmed);
        while (queries.size() > MAX_SIZE) {
            queries.remove(queries.size() - 1);
        }
    }

    /** The past searches, newest first. */
    public synchronized List<String> recent() {
        return new ArrayList<>(queries);
    }
}
