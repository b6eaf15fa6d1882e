package app.launcher;

/** Makes a client with a scope of its own. */
public final class ClientFactory {
    public final Client create(ClientConfig config) {
        return new Client(config, new TaskScopeImpl());
    }
}
