package app.launcher;

/**
 * The player's state while the video is loading; also the first value of the controller's
 * idleState, which the video screen reads both as its player state (for its report) and as the
 * pause indicator's display state (not shown while loading).
 */
public final class LoadingState extends DisplayState implements PlayerState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null, null, null, null, null);
    }
}
