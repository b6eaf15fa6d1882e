package app.launcher;

/** The transition that runs an animation. */
public interface ViewTransition {
}
