package app.launcher;

/** Asks for a runtime permission through its registered request launcher. */
public final class PermissionHelper {
    public final RequestLauncher launcher;

    public PermissionHelper(RequestLauncher launcher) {
        this.launcher = launcher;
    }
}
