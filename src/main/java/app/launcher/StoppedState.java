package app.launcher;

/** The player's state when it stopped because this app is too old to play the video. */
public final class StoppedState implements PlayerState {
    public static final StoppedState INSTANCE = new StoppedState();

    private StoppedState() {
    }
}
