package app.launcher;

/** The reading side of an HTTP/2 Connection: it applies what the peer sends to its owner. */
public final class ConnectionOwner {
    public final Connection owner;

    public ConnectionOwner(Connection owner) {
        this.owner = owner;
    }
}
