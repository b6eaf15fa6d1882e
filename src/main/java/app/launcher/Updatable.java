package app.launcher;

/** A stored state that can be put back to its start. */
public interface Updatable {
    void reset();
}
