package app.launcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;

/** The crash reporter's common worker: one background thread that runs its tasks in order. */
public final class CrashWorkQueue extends TaskQueue {
    private Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> worker = new Thread(r, "CrashReporter"));

    @Override
    public Thread getWorkerThread() {
        return worker;
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
