package app.launcher;

/** The player's state while the video plays. */
public final class PlayingState implements PlayerState {
    public static final PlayingState INSTANCE = new PlayingState();

    private PlayingState() {
    }
}
