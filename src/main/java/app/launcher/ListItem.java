package app.launcher;

/** An entry in a list adapter. */
public interface ListItem {
}
