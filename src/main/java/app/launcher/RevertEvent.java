package app.launcher;

/** The "revert" event of a TransitionController. */
public final class RevertEvent implements TransitionEvent {
    public static final RevertEvent INSTANCE = new RevertEvent();

    private RevertEvent() {
    }

    @Override
    public String toString() {
        return "RevertEvent";
    }
}
