package app.launcher;

/** Takes the loaded entries one at a time. */
public interface ResultSink {
    void accept(Object entry);

    default void acceptShortcut(ShortcutEntity entry) {
        accept(entry);
    }

    default void acceptAppShortcut(AppShortcutItem entry) {
        accept(entry);
    }

    /** Takes an entry that the sink's own source made. */
    default void dispatch(Object entry) {
        accept(entry);
    }

    /** Takes a finished job's result (a shell job's exit code). */
    default void deliverResult(IndexHolder result) {
        accept(result);
    }
}
