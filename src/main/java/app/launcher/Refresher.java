package app.launcher;

/** A source of what refreshes the launcher's content, handed to the features screen; it calls nothing on it. */
public interface Refresher {
}
