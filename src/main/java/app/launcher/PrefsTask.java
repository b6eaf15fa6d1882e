package app.launcher;

/** A click that reads the resolved preference state of scope; the last state read is kept. */
public final class PrefsTask {
    public final CollectorHost scope;
    public Object state;

    public PrefsTask(CollectorHost scope) {
        this.scope = scope;
    }
}
