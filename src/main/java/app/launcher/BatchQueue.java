package app.launcher;

import java.util.ArrayDeque;

/** Batches waiting to be processed, first in first out. */
public final class BatchQueue {
    private final ArrayDeque<Batch> batches = new ArrayDeque<>();

    public synchronized void enqueue(Batch batch) {
        batches.addLast(batch);
    }

    /** The next batch, or null when none waits. */
    public synchronized Batch poll() {
        return batches.pollFirst();
    }
}
