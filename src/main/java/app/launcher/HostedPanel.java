package app.launcher;

/**
 * A panel shown over home for a session; the session (owner) waits on it as its pending panel.
 * TaskDispatcher2 body 9 is its close action: the session resumes and the panel finishes.
 */
public abstract class HostedPanel {
    /** The session that opened the panel (a SessionController). */
    public final Object owner;

    protected HostedPanel(Object owner) {
        this.owner = owner;
    }

    /** Closes the panel. */
    public abstract void finish();
}
