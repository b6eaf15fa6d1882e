package app.launcher;

/** The state a collecting coroutine keeps between resumptions. */
public interface CollectorState {
}
