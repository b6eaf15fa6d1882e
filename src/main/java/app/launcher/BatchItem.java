package app.launcher;

/** A row of a batch list; a click on it tells its scope that the row's batch changed (SwitchedFunction case 8). */
public final class BatchItem {
    public final Scope scope;

    public BatchItem(Scope scope) {
        this.scope = scope;
    }

    /** Where a row's batch changes are handled. */
    public interface Scope {
        void onBatchChanged(BatchItem item);
    }
}
