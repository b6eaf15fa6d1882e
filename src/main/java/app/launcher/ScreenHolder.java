package app.launcher;

/** A source of the screen in view, handed to the features screen; it calls nothing on it. */
public interface ScreenHolder {
}
