package app.launcher;

/** Queues updated notification requests into the batch they belong to. */
public final class BatchUpdater {
    public final Object batchState;

    /** The updated requests, in the order they were queued. */
    public final java.util.List<Object> pending = new java.util.ArrayList<>();

    public BatchUpdater(Object batchState) {
        this.batchState = batchState;
    }

    /** Queues an updated request into the batch. */
    public final synchronized void putPending(Object request) {
        pending.add(request);
    }
}
