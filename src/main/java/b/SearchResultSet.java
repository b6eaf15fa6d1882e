package b;

import java.util.List;

/**
 * The candidates found for a normalized query (key). enabled marks a full result that a longer
 * query continuing this one may re-filter instead of scanning every item.
 */
public final class SearchResultSet {
    public final String key;
    public final List values;
    public final boolean enabled;

    public SearchResultSet(String key, List values, boolean enabled) {
        this.key = key;
        this.values = values;
        this.enabled = enabled;
    }
}
