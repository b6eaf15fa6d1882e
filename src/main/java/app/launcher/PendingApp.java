package app.launcher;

/** An app that a widget waits for: its package and user. */
public final class PendingApp {
    public final PackageUser user;

    public PendingApp(PackageUser user) {
        this.user = user;
    }
}
