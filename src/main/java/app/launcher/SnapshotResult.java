package app.launcher;

/** A state snapshot as LauncherTaskLambda2 20 hands it out (null when no state is registered under the key). */
public final class SnapshotResult {
    public final Object snapshot;

    public SnapshotResult(Object snapshot) {
        this.snapshot = snapshot;
    }
}
