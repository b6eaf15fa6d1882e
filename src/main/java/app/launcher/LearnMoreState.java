package app.launcher;

/** The id of the icon settings sheet's "Learn more" row about Anycons. */
public final class LearnMoreState {
    public static final LearnMoreState INSTANCE = new LearnMoreState();

    private LearnMoreState() {
    }
}
