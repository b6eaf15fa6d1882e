package app.launcher;

/** The scheduled work that delivers a notification batch; job is its running handle, if any. */
public final class BatchJob {
    public Object job;
}
