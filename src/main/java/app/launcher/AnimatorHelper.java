package app.launcher;

/** A source of the button animations, handed to the features screen; it calls nothing on it. */
public interface AnimatorHelper {
}
