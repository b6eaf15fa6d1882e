package app.launcher;

/** A handle to pending work that can be cancelled. */
public interface Disposable {
    void cancel();
}
