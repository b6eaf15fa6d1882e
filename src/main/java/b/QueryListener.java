package b;

/** Told when the search query is set or should be run again. */
public interface QueryListener {
    void setQuery(String query);

    void onQueryRefresh();
}
