package app.launcher;

/** Starts a client; restart starts it again when it already runs. */
public final class ClientTask implements Runnable {
    public final boolean restart;
    public final Client client;

    public ClientTask(boolean restart, Client client) {
        this.restart = restart;
        this.client = client;
    }

    @Override
    public void run() {
        client.start(restart);
    }
}
