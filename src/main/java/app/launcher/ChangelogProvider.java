package app.launcher;

/** Supplies the changelog entries shown after an update. */
public final class ChangelogProvider {
    public final HostState hostState;
    public final ItemSource itemSource;
    public final CollectorHost collectorHost;
    public final CoroutineDispatcherRef dispatcherRef;
    public final NodeChange nodeChange;

    public ChangelogProvider(HostState hostState, ItemSource itemSource, CollectorHost collectorHost, CoroutineDispatcherRef dispatcherRef, NodeChange nodeChange) {
        this.hostState = hostState;
        this.itemSource = itemSource;
        this.collectorHost = collectorHost;
        this.dispatcherRef = dispatcherRef;
        this.nodeChange = nodeChange;
    }
}
