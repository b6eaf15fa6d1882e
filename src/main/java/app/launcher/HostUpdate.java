package app.launcher;

/** Asks the home host to show payload (a Screen) again, so its list is read anew. */
public final class HostUpdate {
    public final Object payload;

    public HostUpdate(Object payload) {
        this.payload = payload;
    }
}
