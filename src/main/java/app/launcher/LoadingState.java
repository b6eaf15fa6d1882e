package app.launcher;

/** The player's state while the video is loading. */
public final class LoadingState implements PlayerState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }
}
