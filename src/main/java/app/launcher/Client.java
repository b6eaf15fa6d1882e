package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The info cards' client, with the scope its tasks run in. */
public final class Client {
    public final ClientConfig config;
    public final CoroutineScope scope;
    public boolean started;

    public Client(ClientConfig config, CoroutineScope scope) {
        this.config = config;
        this.scope = scope;
    }

    public final synchronized void start(boolean restart) {
        if (started && !restart) {
            return;
        }
        started = true;
    }
}
