package app.launcher;

/** Parses the home screen's stored items, as the container binds it. */
public interface ItemParser {
}
