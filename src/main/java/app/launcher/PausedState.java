package app.launcher;

/** The player's state while the video is paused. */
public final class PausedState implements PlayerState {
    public static final PausedState INSTANCE = new PausedState();

    private PausedState() {
    }
}
