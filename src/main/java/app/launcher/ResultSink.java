package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Takes the loaded entries one at a time. Its source makes the sink's own entries from a
 * priority (the app-list load asks it for the built-in entries it then dispatches).
 */
public abstract class ResultSink {
    public Function1 source;

    public abstract void accept(Object entry);

    public void acceptShortcut(ShortcutEntity entry) {
        accept(entry);
    }

    public void acceptAppShortcut(AppShortcutItem entry) {
        accept(entry);
    }

    /** Takes an entry that the sink's own source made. */
    public void dispatch(Object entry) {
        accept(entry);
    }

    /** Takes a finished job's result (a shell job's exit code). */
    public void deliverResult(IndexHolder result) {
        accept(result);
    }
}
