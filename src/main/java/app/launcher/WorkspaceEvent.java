package app.launcher;

/** An event sent to the workspace; code tells which. */
public final class WorkspaceEvent {
    public final int code;

    public WorkspaceEvent(int code) {
        this.code = code;
    }
}
