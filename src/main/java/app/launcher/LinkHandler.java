package app.launcher;

/** Handles the app's deep links. */
public interface LinkHandler {
}
