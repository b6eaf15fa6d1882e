package app.launcher;

/** The source that a list adapter's items are added to. */
public interface ItemDataSource {
}
