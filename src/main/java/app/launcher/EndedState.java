package app.launcher;

/** The player's state once the video has played to its end. */
public final class EndedState implements PlayerState {
    public static final EndedState INSTANCE = new EndedState();

    private EndedState() {
    }
}
