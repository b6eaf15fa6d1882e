package app.launcher;

/**
 * Something that can be closed, with its state (DispatchTask kind 7 keeps only the holders whose
 * state is still open).
 */
public class ClosableStateHolder {
    public final State state = new State();

    /** Marks the holder closed; it stays closed. */
    public void close() {
        state.closed = true;
    }

    public static final class State {
        public volatile boolean closed;
    }
}
