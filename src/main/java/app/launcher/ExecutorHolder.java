package app.launcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared pool that shell jobs read their process's output streams on. */
public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
