/*
 * Creates threads from the default factory and renames them in one of two modes. The name
 * constructor sets mode 0: each task is wrapped in a PriorityRunnable with 2, and every thread
 * gets the same given name. The no-argument constructor sets mode 1: tasks pass through unwrapped,
 * and threads are named by a fixed prefix plus a counter from 1, so the first two names end in 1
 * and 2.
 */
package app.launcher;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final ThreadFactory delegate;
    // Thread name in mode 0, thread counter in mode 1
    public final Serializable nameOrCounter;

    public NamedThreadFactory(String name) {
        this.mode = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = name;
    }

    public NamedThreadFactory() {
        this.mode = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Runnable r;
        switch (this.mode) {
            case 0:
                r = new PriorityRunnable(runnable, 2);
                break;
            default:
                r = runnable;
                break;
        }

        String prefix;
        switch (this.mode) {
            case 0:
                prefix = (String) this.nameOrCounter;
                break;
            default:
                prefix = "PlayBillingLibrary-";
                break;
        }

        Thread thread = this.delegate.newThread(r);

        switch (this.mode) {
            case 0:
                break;
            default:
                AtomicInteger counter = (AtomicInteger) this.nameOrCounter;
                // getAndIncrement is atomic, so threads made concurrently still get distinct
                // numbers.
                prefix = prefix + counter.getAndIncrement();
                break;
        }

        thread.setName(prefix);
        return thread;
    }
}
