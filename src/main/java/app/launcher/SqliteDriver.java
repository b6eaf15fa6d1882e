package app.launcher;

import java.util.concurrent.Executor;

/** Writes bytes to the database file and tells the callback, on the executor, when done. */
public interface SqliteDriver {
    void submit(byte[] bytes, int offset, int length, Executor executor, CompletionCallback callback);
}
