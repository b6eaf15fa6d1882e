package app.launcher;

/** A dispatch step's state, as a number; dispatchFrame hands it to the dialog action it builds. */
public final class DispatchState {
    public final int state;

    public DispatchState(int state) {
        this.state = state;
    }
}
