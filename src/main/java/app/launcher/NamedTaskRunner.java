package app.launcher;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Runs a named task on a connection's task queue (ShowErrorAction 5 tells a connection's listener
 * of new settings this way, so listener code never runs under the connection's locks): on the
 * queue when it is an Executor, with the thread named after the task while it runs; at once on
 * this thread when the connection has no queue.
 */
public final class NamedTaskRunner {
    private NamedTaskRunner() {
    }

    public static void execute(Object queue, String name, Function0 task) {
        Runnable named = () -> {
            Thread thread = Thread.currentThread();
            String previous = thread.getName();
            thread.setName(name);
            try {
                task.invoke();
            } finally {
                thread.setName(previous);
            }
        };
        if (queue instanceof Executor) {
            ((Executor) queue).execute(named);
        } else {
            named.run();
        }
    }
}
