package app.launcher;

import java.util.List;

/** A batch of items to process together, under its id. */
public final class Batch {
    public final BatchId id;
    public final List items;

    public Batch(BatchId id, List items) {
        this.id = id;
        this.items = items;
    }
}
