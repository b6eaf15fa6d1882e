package app.launcher;

/** A state of a screen; the flags say how the screen shows it. */
public abstract class BaseState {
    public final int flags;

    public BaseState(int flags) {
        this.flags = flags;
    }
}
