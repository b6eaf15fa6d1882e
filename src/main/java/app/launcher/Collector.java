package app.launcher;

/**
 * Takes the actions of a screen, as the screen's store does.
 */
public interface Collector {
    void dispatch(Object action);
}
