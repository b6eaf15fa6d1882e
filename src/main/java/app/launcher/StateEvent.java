package app.launcher;

/** An event a state controller receives; code 0 only asks it to refresh. */
public final class StateEvent {
    public final int code;

    public StateEvent(int code) {
        this.code = code;
    }
}
