package app.launcher;

/** An item that a list's data source holds. */
public interface DataItem {
}
