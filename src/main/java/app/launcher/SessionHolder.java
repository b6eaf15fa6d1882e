package app.launcher;

/** The items of the list's current session. */
public interface SessionHolder {
    Iterable getItems();
}
