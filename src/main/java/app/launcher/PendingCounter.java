package app.launcher;

/** Counts work still pending; each finished piece takes one off (TaskRunnable case 5). */
public final class PendingCounter {
    public int pendingCount;
}
