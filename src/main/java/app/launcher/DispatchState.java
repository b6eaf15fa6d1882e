package app.launcher;

/** A dispatch step's state, as a number (dispatchFrame makes step 6; its dialog action takes no part of it). */
public final class DispatchState {
    public final int state;

    public DispatchState(int state) {
        this.state = state;
    }
}
