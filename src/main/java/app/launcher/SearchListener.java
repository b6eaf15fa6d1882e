package app.launcher;

/** Hears the search UI: the query text, entries dragged out of the results and entries selected. */
public interface SearchListener {
    boolean onQueryTextChanged(SearchContext context, CharSequence text);

    void onDragStateChanged(DragSource source, EntryItem entry, boolean active);

    void onItemSelected(int position, ChangeItem item);
}
