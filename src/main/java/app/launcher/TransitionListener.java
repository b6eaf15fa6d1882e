package app.launcher;

/** Hears the start and end of a transition. */
public interface TransitionListener {
}
