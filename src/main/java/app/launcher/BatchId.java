package app.launcher;

/** Names a batch of work. */
public final class BatchId {
    public final String id;

    public BatchId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BatchId && ((BatchId) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
