package app.launcher;

/** A selected entry of the search results. */
public interface ChangeItem {
}
