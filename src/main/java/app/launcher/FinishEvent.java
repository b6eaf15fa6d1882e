package app.launcher;

/** The "finish" event of a TransitionController. */
public final class FinishEvent implements TransitionEvent {
    public static final FinishEvent INSTANCE = new FinishEvent();

    private FinishEvent() {
    }

    @Override
    public String toString() {
        return "FinishEvent";
    }
}
