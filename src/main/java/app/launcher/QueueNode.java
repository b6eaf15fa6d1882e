package app.launcher;

/** A node of an entry queue: its entry, the node after it and the node a skip jumps to. */
public class QueueNode {
    public final Object entry;
    public QueueNode following;
    public QueueNode skip;

    public QueueNode(Object entry) {
        this.entry = entry;
    }

    public final QueueNode next() {
        return this.following;
    }
}
