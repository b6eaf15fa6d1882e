package app.launcher;

/** The search index: the items searched, looked up through the search host. */
public class SearchIndex {
    public final int mode;
    public final SearchHost searchHost;

    public SearchIndex(int mode) {
        this.mode = mode;
        this.searchHost = null;
    }

    public SearchIndex(android.content.Context context, SearchHost searchHost, Object searchCache) {
        this.mode = 0;
        this.searchHost = searchHost;
    }
}
