package app.launcher;

/**
 * A transition's state machine, moved on by TransitionEvents (LauncherTaskLambda2's default body):
 * advance takes 3 to 4 and 6 to 5, revert takes 4 or 5 to 6, finish takes 5 to 7, at once or,
 * with the delay enabled, when the timer runs out.
 */
public final class TransitionController {
    /** The state a controller starts in. */
    public static final int INITIAL_STATE = 3;
    /** The state finish leads to. */
    public static final int FINISHED_STATE = 7;

    public int state = INITIAL_STATE;
    public TransitionEvent lastEvent;
    public final boolean delayEnabled;
    public final TransitionTimer timer;

    public TransitionController(boolean delayEnabled) {
        this.delayEnabled = delayEnabled;
        this.timer = new TransitionTimer(this);
    }

    public final void setState(int state) {
        this.state = state;
    }
}
