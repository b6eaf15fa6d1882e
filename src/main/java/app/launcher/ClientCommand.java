package app.launcher;

/** A command sent to the at-a-glance client: its code (5 = set the configuration) and its payload. */
public final class ClientCommand {
    public final int what;
    public final Object payload;

    public ClientCommand(int what, Object payload) {
        this.what = what;
        this.payload = payload;
    }
}
