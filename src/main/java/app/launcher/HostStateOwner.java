package app.launcher;

/** Something that holds the home list's state (a HostState). */
public final class HostStateOwner {
    public final Object hostState;

    public HostStateOwner(Object hostState) {
        this.hostState = hostState;
    }
}
