package app.launcher;

/** Wraps the context of a home host; attach() marks it in use. */
public class HostWrapper extends SessionController {
    public final Object context;
    public boolean attached;

    public HostWrapper(Object context) {
        this.context = context;
    }

    public final void attach() {
        this.attached = true;
    }
}
