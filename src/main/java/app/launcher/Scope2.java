package app.launcher;

/**
 * One name for several holders (the renamer reused it): an HTTP client's connection pool, which
 * keeps up to maxIdleConnections idle connections, and the event uploader's start-up work, which
 * schedules an upload for every context that storage holds events of.
 */
public final class Scope2 {
    public final int maxIdleConnections;
    public final EventStorage storage;
    public final UploadScheduler scheduler;

    public Scope2(int maxIdleConnections) {
        this.maxIdleConnections = maxIdleConnections;
        this.storage = null;
        this.scheduler = null;
    }

    public Scope2(EventStorage storage, UploadScheduler scheduler) {
        this.maxIdleConnections = 0;
        this.storage = storage;
        this.scheduler = scheduler;
    }
}
