package app.launcher;

/** Asks a StateSnapshotter for the snapshot of the state registered under key. */
public final class SnapshotRequest {
    public final String key;

    public SnapshotRequest(String key) {
        this.key = key;
    }
}
