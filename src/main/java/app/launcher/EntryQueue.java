package app.launcher;

/** Entries kept as linked nodes; peek gives the head node, or null when the queue is empty. */
public final class EntryQueue {
    public QueueNode head;

    public final QueueNode peek() {
        return this.head;
    }
}
