package app.launcher;

/** The player's state once the video is ready: the loading animation is hidden and the controls show. */
public final class HiddenState implements PlayerState {
    public static final HiddenState INSTANCE = new HiddenState();

    private HiddenState() {
    }
}
