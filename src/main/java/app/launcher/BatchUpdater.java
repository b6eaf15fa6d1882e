package app.launcher;

/** Queues updated notification requests into the batch they belong to. */
public final class BatchUpdater {
    public final Object batchState;

    public BatchUpdater(Object batchState) {
        this.batchState = batchState;
    }
}
