package app.launcher;

/** An entry of the search results that can be dragged or selected. */
public interface EntryItem {
}
