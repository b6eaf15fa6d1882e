package app.launcher;

/** Hears about changes of a component. */
public interface ComponentListener {
}
