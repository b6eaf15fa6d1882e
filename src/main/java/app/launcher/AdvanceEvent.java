package app.launcher;

/** The "advance" event of a TransitionController. */
public final class AdvanceEvent implements TransitionEvent {
    public static final AdvanceEvent INSTANCE = new AdvanceEvent();

    private AdvanceEvent() {
    }

    @Override
    public String toString() {
        return "AdvanceEvent";
    }
}
