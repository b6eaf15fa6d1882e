package app.launcher;

/** Parses the app's deep links. */
public interface LinkParser {
}
