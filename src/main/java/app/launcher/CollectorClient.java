package app.launcher;

/** A client of the screen's collector host. The constructor only keeps references. */
public class CollectorClient {
    public final CollectorHost collectorHost;

    public CollectorClient(CollectorHost collectorHost) {
        this.collectorHost = collectorHost;
    }
}
