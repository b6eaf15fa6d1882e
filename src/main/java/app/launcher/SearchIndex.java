package app.launcher;

import android.content.Context;

/** The search index: the items searched, looked up through the search host and its cache. */
public class SearchIndex {
    public final int mode;
    public final Context context;
    public final SearchHost searchHost;
    public final Object searchCache;

    public SearchIndex(int mode) {
        this(mode, null, null, null);
    }

    public SearchIndex(Context context, SearchHost searchHost, Object searchCache) {
        this(0, context, searchHost, searchCache);
    }

    private SearchIndex(int mode, Context context, SearchHost searchHost, Object searchCache) {
        this.mode = mode;
        this.context = context;
        this.searchHost = searchHost;
        this.searchCache = searchCache;
    }
}
