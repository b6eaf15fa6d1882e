package app.launcher;

/** Runs after a shortcut batch was published; kind selects what it records. */
public final class SyncAction implements Runnable {
    public final int kind;
    public final ShortcutSync sync;
    public final ShortcutBatch batch;

    public SyncAction(int kind, ShortcutSync sync, ShortcutBatch batch) {
        this.kind = kind;
        this.sync = sync;
        this.batch = batch;
    }

    @Override
    public void run() {
        // The batch now stands published, so the same version is not published again.
        batch.appliedVersion = batch.version;
    }
}
